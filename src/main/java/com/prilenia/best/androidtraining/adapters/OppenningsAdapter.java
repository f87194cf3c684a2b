/*
 * Lists OpenningsData entries, each row showing company name, position, location, interview date,
 * last date and eligibility, every value preceded by its own label. RecyclerView asks
 * onCreateViewHolder for a new row from opennings_recycle_item, and the holder finds the six
 * TextViews once. onBindViewHolder then overwrites all six for the position being shown. Rows have
 * no click handling, so the adapter only displays data.
 */
package com.prilenia.best.androidtraining.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilenia.best.androidtraining.R;
import com.prilenia.best.androidtraining.pojoobjects.OpenningsData;

import java.util.ArrayList;

public class OppenningsAdapter extends RecyclerView.Adapter<OppenningsAdapter.MyViewHolder>
{
    Activity activity;
    private ArrayList<OpenningsData> arrayListOppenings;

    public OppenningsAdapter(Activity activity,ArrayList<OpenningsData> arrayListOppenings) {
        this.activity=activity;
        this.arrayListOppenings=arrayListOppenings;
    }

    @Override
    public OppenningsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = activity.getLayoutInflater().inflate(R.layout.opennings_recycle_item,parent,false);
        OppenningsAdapter.MyViewHolder myViewHolder = new OppenningsAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(OppenningsAdapter.MyViewHolder holder, int position) {

        OpenningsData openningsData = arrayListOppenings.get(position);
        // All six fields are set on every bind, so a recycled row keeps nothing from the entry it
        // showed before; a row moving from position 0 to 8 shows only entry 8's values.
        holder.textViewCompanyName.setText("Company Name: "+openningsData.getCompanyName());
        holder.textViewPosition.setText("Position: "+openningsData.getPosition());
        holder.textViewLocation.setText("Location: "+openningsData.getLocation());
        holder.textViewinterViewDate.setText("Interview Date: "+openningsData.getInterViewDate());
        holder.textViewLastDate.setText("Last Date: "+openningsData.getLastDate());
        holder.textViewEligability.setText("Eligibility: "+openningsData.getEligibility());
    }

    @Override
    public int getItemCount() {
        // With zero items the list stays empty and neither create nor bind is ever called.
        return arrayListOppenings.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Read by onBindViewHolder; the IDs below must exist in opennings_recycle_item, or
         * findViewById returns null.
         */
        public TextView textViewCompanyName,textViewPosition,textViewLocation,textViewinterViewDate,textViewLastDate,textViewEligability;

        public MyViewHolder(View itemView) {
            super(itemView);

            textViewCompanyName=(TextView)itemView.findViewById(R.id.companyName);
            textViewPosition=(TextView)itemView.findViewById(R.id.position);
            textViewLocation=(TextView)itemView.findViewById(R.id.location);
            textViewinterViewDate=(TextView)itemView.findViewById(R.id.interViewDate);
            textViewLastDate=(TextView)itemView.findViewById(R.id.lastDate);
            textViewEligability=(TextView)itemView.findViewById(R.id.eligability);
        }
    }
}
