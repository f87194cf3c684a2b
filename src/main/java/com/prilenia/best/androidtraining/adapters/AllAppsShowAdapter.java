/*
 * Binds a list of AllAppsData to cards that show each entry's account name, and opens the entry's
 * public URL when a card is tapped. RecyclerView calls onCreateViewHolder to inflate a row and
 * build its holder, then onBindViewHolder to fill it for a position, and getItemCount bounds those
 * positions. The inner holder reads the adapter's activity and list directly, so the constructor
 * must set both before any row is built.
 */
package com.prilenia.best.androidtraining.adapters;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilenia.best.androidtraining.R;
import com.prilenia.best.androidtraining.pojoobjects.AllAppsData;

import java.util.ArrayList;

public class AllAppsShowAdapter extends RecyclerView.Adapter<AllAppsShowAdapter.MyViewHolder>
{
Activity activity;
    private ArrayList<AllAppsData> arrayListAllAppsData;

    public AllAppsShowAdapter(Activity activity,ArrayList<AllAppsData> arrayListAllAppsData) {
        this.activity=activity;
        this.arrayListAllAppsData=arrayListAllAppsData;
    }

    @Override
    public AllAppsShowAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView.
        View view = activity.getLayoutInflater().inflate(R.layout.play_account_details,parent,false);
        AllAppsShowAdapter.MyViewHolder myViewHolder = new AllAppsShowAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(AllAppsShowAdapter.MyViewHolder holder, int position) {

        AllAppsData allAppsData = arrayListAllAppsData.get(position);
        // Only the name is bound here; the URL is looked up when the card is clicked.
        holder.textViewPlayStoreAccName.setText(allAppsData.getAccountName());
    }

    @Override
    public int getItemCount() {
        return arrayListAllAppsData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView textViewPlayStoreAccName;
        public CardView cardView;


        public MyViewHolder(View itemView) {
            super(itemView);

            cardView=(CardView)itemView.findViewById(R.id.cardView);
            textViewPlayStoreAccName=(TextView)itemView.findViewById(R.id.accountName);

            // The listener is set once per holder, so it must find its item at click time rather
            // than capture one at bind time.
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    AllAppsData allAppsData = arrayListAllAppsData.get(getLayoutPosition());
                    String playStorePubUrl = allAppsData.getPuyblicUrl();

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(playStorePubUrl));
                    activity.startActivity(intent);
                }
            });
        }
    }
}
