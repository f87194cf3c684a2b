/*
 * Builds the app's menu as a list of cards, each with a name from a MenuPageObject and an icon
 * from a fixed drawable array, and routes a tap to a screen based on the item's URL and the
 * current network state. Online, a URL containing "blogspot" opens ShowBlogActivity and any other
 * URL opens DisplayContentsActivity. Offline, a URL ending in "Sheet5" or containing "blogspot"
 * brings up a dialog offering the system settings, while any other URL still opens
 * DisplayContentsActivity. The click handler calls appIsInOnline and alertDailog on each tap.
 */
package com.prilenia.best.androidtraining.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prilenia.best.androidtraining.R;
import com.prilenia.best.androidtraining.activitys.DisplayContentsActivity;
import com.prilenia.best.androidtraining.activitys.ShowBlogActivity;
import com.prilenia.best.androidtraining.pojoobjects.MenuPageObject;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.DataViewHolder>
{
    /**
     * Icons are matched to rows by position, not by item: row 0 gets newbatches and row 4 gets
     * placements, so the menu list order has to line up with this array.
     */
    int[] images = {R.drawable.newbatches,R.drawable.blog,R.drawable.openings,R.drawable.apps, R.drawable.placements};
    private Activity activity;
    private ArrayList<MenuPageObject> menuPageObjects;

    public RecyclerAdapter(Activity activity,ArrayList<MenuPageObject> menuPageObjects) {
        this.activity=activity;
        this.menuPageObjects=menuPageObjects;
    }


    @Override
    public DataViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = activity.getLayoutInflater().inflate(R.layout.item_recycler_view, parent, false);
        RecyclerAdapter.DataViewHolder dataViewHolder = new RecyclerAdapter.DataViewHolder(view);
        return dataViewHolder;
    }

    @Override
    public void onBindViewHolder(DataViewHolder holder, int position) {

        MenuPageObject menuPageObject = menuPageObjects.get(position);
        holder.textView.setText(menuPageObject.getName());

        // The placeholder shows until Picasso has loaded the resource into the ImageView.
        Picasso.with(activity).load(images[position]).placeholder(R.drawable.loadingicon).into(holder.imageIconMenus);
        menuPageObject.getUrls();
    }

    @Override
    public int getItemCount() {
        return menuPageObjects.size();
    }


    class DataViewHolder extends RecyclerView.ViewHolder{

        public TextView textView;
        public ImageView imageIconMenus;
        public CardView cardView;

       public DataViewHolder(View itemView) {
            super(itemView);
             textView = (TextView) itemView.findViewById(R.id.textIconMenus);
            imageIconMenus = (ImageView) itemView.findViewById(R.id.imageIconMenus);
            cardView=(CardView)itemView.findViewById(R.id.cardView);

            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // getLayoutPosition picks the item the card shows now, since the listener is
                    // attached once per recycled holder.
                    MenuPageObject menuPageObject = menuPageObjects.get(getLayoutPosition());

                    // Connectivity is checked at tap time, not at bind time, so the route follows
                    // the network state at the moment of the tap.
                    if (appIsInOnline()) {
                        if (menuPageObject.getUrls().contains("blogspot")) {

                            Intent intent = new Intent(activity, ShowBlogActivity.class);
                            // ShowBlogActivity gets only the URL, under the key blogData, with no
                            // title.
                            intent.putExtra("blogData", menuPageObject.getUrls());
                            activity.startActivity(intent);

                        }
                        else {
                            Intent intent = new Intent(activity, DisplayContentsActivity.class);
                            intent.putExtra("Title", menuPageObject.getName());
                            intent.putExtra("Url", menuPageObject.getUrls());
                            activity.startActivity(intent);
                            Log.d("TAG", "onClick: "+menuPageObject.getUrls());
                        }
                    }

                    else {

                        String url=menuPageObject.getUrls();

                       // Offline example: a URL ending in Sheet5 or containing blogspot gets the
                       // dialog, while one ending in Sheet3 with no blogspot still opens
                       // DisplayContentsActivity with Title and Url extras.
                       if (url.endsWith("Sheet5"))
                       {
                           alertDailog();
                       }
                       else {
                           Log.d("URL", "onClick: "+url);
                          if (menuPageObject.getUrls().contains("blogspot")) {
                              alertDailog();

                          }
                          else {
                              Intent intent = new Intent(activity, DisplayContentsActivity.class);
                              intent.putExtra("Title", menuPageObject.getName());
                              intent.putExtra("Url", menuPageObject.getUrls());
                              activity.startActivity(intent);
                          }
                       }
                                        }
                }
            });

        }
    }

    public boolean appIsInOnline(){

        // Only the active network is checked; a null result means there is no default network,
        // which counts as offline.
        ConnectivityManager connectivityManager = (ConnectivityManager)activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected() )
        {
            return true;
        }
        return false;
    }

    /**
     * Builds and shows a new dialog on each call; Settings dismisses it and opens the system
     * settings screen, and Cancel only dismisses it.
     */
    public void alertDailog() {
        AlertDialog.Builder alertDailog = new AlertDialog.Builder(activity);
        alertDailog.setIcon(android.R.drawable.alert_light_frame);
        alertDailog.setTitle("Alert");
        alertDailog.setMessage("Please connect to internet");
        alertDailog.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_SETTINGS);
                activity.startActivity(intent);
            }
        });
        alertDailog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });

        AlertDialog alert = alertDailog.create();
        alert.show();
    }
}
