/*
 * Shows NewBatchesData entries as rows of four labelled text fields: course, faculty, start date
 * and time. Each holder's row is inflated from new_batch_details, and the holder caches its four
 * TextViews. Each bind then fills them from the entry at that position. The row count is the size
 * of the list passed to the constructor, which the adapter keeps by reference.
 */
package com.prilenia.best.androidtraining.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilenia.best.androidtraining.R;
import com.prilenia.best.androidtraining.pojoobjects.NewBatchesData;

import java.util.ArrayList;

public class NewBatchDataAdapter extends RecyclerView.Adapter<NewBatchDataAdapter.MyViewHolder>
{   Activity activity;
    /**
     * Indexed by adapter position in onBindViewHolder; a getter that returns null prints as "null"
     * after its label, because string concatenation turns null into that text.
     */
    private ArrayList<NewBatchesData> arrayListNewBatches;

    public NewBatchDataAdapter(Activity activity,ArrayList<NewBatchesData> arrayListNewBatches) {
        this.activity=activity;
        this.arrayListNewBatches=arrayListNewBatches;
    }

    @Override
    public NewBatchDataAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.new_batch_details,parent,false);
        NewBatchDataAdapter.MyViewHolder myViewHolder = new NewBatchDataAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(NewBatchDataAdapter.MyViewHolder holder, int position) {

        NewBatchesData newBatchesData = arrayListNewBatches.get(position);
        // setText replaces the whole text, so a reused row shows only this batch, label included.
        holder.textViewCouse.setText("Course: "+newBatchesData.getCourse());
        holder.textViewFaculty.setText("Faculty: "+newBatchesData.getFaculty());
        holder.textViewStartDate.setText("Start Date: "+newBatchesData.getStartdate());
        holder.textViewTime.setText("Time: "+newBatchesData.getTime());
    }

    @Override
    public int getItemCount() {
        return arrayListNewBatches.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Looked up once in the constructor, so each bind only sets text and does no view
         * searches.
         */
        public TextView textViewCouse,textViewFaculty,textViewStartDate,textViewTime;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewCouse=(TextView)itemView.findViewById(R.id.course);
            textViewFaculty=(TextView)itemView.findViewById(R.id.faculty);
            textViewStartDate=(TextView)itemView.findViewById(R.id.startDate);
            textViewTime=(TextView)itemView.findViewById(R.id.time);
        }
    }
}
