/*
 * Displays the names of placed students, one per row inflated from placed_students. The holder
 * finds the single name TextView when it is created, and onBindViewHolder writes the name of the
 * entry at the given position into it. The number of rows equals the size of the list given to the
 * constructor.
 */
package com.prilenia.best.androidtraining.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.prilenia.best.androidtraining.R;
import com.prilenia.best.androidtraining.pojoobjects.PlacedStudentsData;

import java.util.ArrayList;

public class PlacedStudentsAdapter extends RecyclerView.Adapter<PlacedStudentsAdapter.MyViewHolder>
{
    Activity activity;
private ArrayList<PlacedStudentsData> arrayListPlacedStudentsData;

    /**
     * The list is stored as given, not copied, so entries added later appear only once
     * RecyclerView is told of the change.
     */
    public PlacedStudentsAdapter(Activity activity,ArrayList<PlacedStudentsData> arrayListPlacedSData) {
        this.activity = activity;

        this.arrayListPlacedStudentsData=arrayListPlacedSData;
    }

    @Override
    public PlacedStudentsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.placed_students,parent,false);
        PlacedStudentsAdapter.MyViewHolder myViewHolder = new PlacedStudentsAdapter.MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(PlacedStudentsAdapter.MyViewHolder holder, int position) {

        PlacedStudentsData placedStudentsdata= arrayListPlacedStudentsData.get(position);
        holder.textViewPlacedStudentsName.setText(placedStudentsdata.getPlacedStudentName());
    }

    @Override
    public int getItemCount() {
        return arrayListPlacedStudentsData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder
    {
        public TextView textViewPlacedStudentsName;

        public MyViewHolder(View itemView) {
            super(itemView);
            textViewPlacedStudentsName=(TextView)itemView.findViewById(R.id.placedStudentName);
        }
    }
}
