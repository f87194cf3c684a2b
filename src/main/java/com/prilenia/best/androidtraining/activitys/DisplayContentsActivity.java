/*
 * Shows one list backed by a remote spreadsheet. The sheet is picked by the suffix of the "Url"
 * intent extra: Sheet2, Sheet3 or Sheet4 for cached lists, Sheet5 for an uncached list, and Sheet7
 * for a blog link. For the cached sheets, onCreate first draws the rows already stored through a
 * DatabaseHandler subclass. It then fetches the same URL as JSON with Volley. The response handler
 * redraws from the cache and starts an AsyncTask that parses the sheet array off the main thread,
 * writes it into the database and rebinds the RecyclerView with the parsed list. The activity
 * fields databaseHandler and isAdd are set on the main thread just before a task starts, and the
 * task reads them to choose between inserting every row and reconciling with the rows already
 * stored.
 */
package com.prilenia.best.androidtraining.activitys;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.prilenia.best.androidtraining.DatabaseManger.DatabaseHandler;
import com.prilenia.best.androidtraining.DatabaseManger.NewBatchHandler;
import com.prilenia.best.androidtraining.DatabaseManger.OppenningsHandler;
import com.prilenia.best.androidtraining.DatabaseManger.PlacedStudentsHandler;
import com.prilenia.best.androidtraining.R;
import com.prilenia.best.androidtraining.adapters.AllAppsShowAdapter;
import com.prilenia.best.androidtraining.adapters.NewBatchDataAdapter;
import com.prilenia.best.androidtraining.adapters.OppenningsAdapter;
import com.prilenia.best.androidtraining.adapters.PlacedStudentsAdapter;
import com.prilenia.best.androidtraining.pojoobjects.AllAppsData;
import com.prilenia.best.androidtraining.pojoobjects.BlogData;
import com.prilenia.best.androidtraining.pojoobjects.NewBatchesData;
import com.prilenia.best.androidtraining.pojoobjects.OpenningsData;
import com.prilenia.best.androidtraining.pojoobjects.PlacedStudentsData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisplayContentsActivity extends AppCompatActivity {
    /**
     * Handler for whichever cached sheet is on screen. Each Sheet2/3/4 branch replaces it, both on
     * first display and again when the response arrives, and the background tasks write through
     * whatever it holds when they run.
     */
    DatabaseHandler databaseHandler;
    /**
     * Tells the sheet tasks how to store rows. True means the cache was empty while online, so
     * every parsed row is inserted. False means rows are updated, appended or trimmed against the
     * stored count. Only the online branches change it, so offline it keeps its previous value,
     * starting at false.
     */
    public boolean isAdd = false;
    /**
     * Stays visible until some path hides it: a non-empty cache drawn in downloadedDataDisplay, a
     * Volley error, or a task's onPostExecute.
     */
    private ProgressBar bar;
    /**
     * Created in downloadTheUrlData and stopped in onDestroy, so onDestroy depends on onCreate
     * having reached the download call.
     */
    private RequestQueue queue;

    /**
     * Reports true only when there is an active network and it reports connected. With no active
     * network getActiveNetworkInfo gives null, and the short-circuit returns false without calling
     * isConnected.
     */
    public boolean appIsInOnline() {
        ConnectivityManager cm = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();

        return isConnected;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.display_contents_activity);

        bar = (ProgressBar) findViewById(R.id.progressBarDisplayContentsAct);
        // The extra must be present, because its suffix is tested with endsWith in both display
        // paths, and a null here would throw a NullPointerException there. The same string is also
        // the GET target.
        final String url = getIntent().getStringExtra("Url");
        String title = getIntent().getStringExtra("Title");
        // String concatenation turns a missing title into the literal text "null" instead of
        // throwing.
        getSupportActionBar().setTitle("" + title);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The cache is drawn before the request is queued, so stored rows appear at once and the
        // network result replaces them later. downloadTheUrlData also creates the queue that
        // onDestroy stops.
        downloadedDataDisplay(url);
        downloadTheUrlData(url);
    }

    /**
     * Draws cached rows for Sheet2, Sheet3 or Sheet4 and sets isAdd for the coming download. The
     * three suffix tests are independent ifs, but a URL ends with at most one of them. Sheet5,
     * Sheet7 and any other suffix draw nothing here and leave the bar spinning until the response
     * or error arrives.
     */
    private void downloadedDataDisplay(String url) {
        // Online with rows draws them, clears isAdd and hides the bar. Online with no rows only
        // sets isAdd, so the download inserts everything. Offline draws rows if any and leaves
        // isAdd alone.
        if (url.endsWith("Sheet3")){
             databaseHandler = new OppenningsHandler(this);
            if (appIsInOnline()) {
                Log.d("TAG", "onResponse: "+databaseHandler.getObiectDataCount());
                if (databaseHandler.getObiectDataCount()>0){
                    ArrayList<OpenningsData> openningsDatas = new ArrayList<OpenningsData>();
                    // The handler returns plain Objects, and each is cast to the sheet's row type;
                    // this holds only while the handler matches the suffix just tested.
                    List<Object> objects = databaseHandler.getAllDataObjects();
                    for (Object object : objects) {
                        OpenningsData openningsData = ((OpenningsData) object);
                        openningsDatas.add(openningsData);
                    }
                    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerContentActivity);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(new OppenningsAdapter(this, openningsDatas));
                    isAdd = false;
                    bar.setVisibility(View.GONE);
                }else{
                    // Nothing cached, so the bar keeps spinning and the download task will insert
                    // every sheet row.
                    isAdd=true;
                }

             }else {

                // Offline with an empty cache nothing is drawn and the bar stays visible, since
                // the Volley error listener is what finally hides it.
                if (databaseHandler.getObiectDataCount()>0) {

                    ArrayList<OpenningsData> openningsDatas = new ArrayList<OpenningsData>();
                    List<Object> objects = databaseHandler.getAllDataObjects();
                    for (Object object : objects) {
                        OpenningsData openningsData = ((OpenningsData) object);
                        openningsDatas.add(openningsData);
                    }
                    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerContentActivity);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(new OppenningsAdapter(this, openningsDatas));
                    bar.setVisibility(View.GONE);
                }

             }


        }
        if (url.endsWith("Sheet2")){
            // Same three cases as the Sheet3 branch, with NewBatchHandler rows bound through
            // NewBatchDataAdapter.
            databaseHandler = new NewBatchHandler(this);

            if (appIsInOnline()) {
                if (databaseHandler.getObiectDataCount()>0) {
                    isAdd=false;
                    ArrayList<NewBatchesData> newBatchesData= new ArrayList<NewBatchesData>();
                    List<Object> objects = databaseHandler.getAllDataObjects();
                    for (Object object : objects) {
                        NewBatchesData newBatchesdata = ((NewBatchesData) object);
                        newBatchesData.add(newBatchesdata);
                    }
                    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerContentActivity);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(new NewBatchDataAdapter(this, newBatchesData));
                    bar.setVisibility(View.GONE);
                }else{
                    isAdd = true;
                }
            }else {
                if(databaseHandler.getObiectDataCount()>0) {
                    // Hiding the bar before or after building the list makes no difference,
                    // because both run on the main thread before the next frame.
                    bar.setVisibility(View.GONE);
                    ArrayList<NewBatchesData> newBatchesData = new ArrayList<>();
                    List<Object> objects = databaseHandler.getAllDataObjects();
                    for (Object object : objects) {
                        NewBatchesData newBatchesdata = ((NewBatchesData) object);
                        newBatchesData.add(newBatchesdata);
                    }

                    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerContentActivity);
                    recyclerView.setLayoutManager(new LinearLayoutManager(this));
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setAdapter(new NewBatchDataAdapter(this, newBatchesData));

                }

            }


        }
        if (url.endsWith("Sheet4")){

            // Same pattern again for placed students; PlacedStudentsHandler rows are cast to
            // PlacedStudentsData.
            databaseHandler = new PlacedStudentsHandler(this);
            if (appIsInOnline()) {
                Log.d("TAG", "onResponse: "+databaseHandler.getObiectDataCount());
                if (databaseHandler.getObiectDataCount()>0) {
                    ArrayList<PlacedStudentsData> placedStudentsDatas = new ArrayList<PlacedStudentsData>();
                    List<Object> objects = databaseHandler.getAllDataObjects();
                    for (Object object : objects) {
                        PlacedStudentsData placedStudentsData = ((PlacedStudentsData) object);
                    placedStudentsDatas.add(placedStudentsData);
                }
                RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerContentActivity);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(new PlacedStudentsAdapter(this, placedStudentsDatas));
                isAdd = false;
                bar.setVisibility(View.GONE);
            }else{
                isAdd=true;
            }
        }else {

            if(databaseHandler.getObiectDataCount()>0) {
            ArrayList<PlacedStudentsData> placedStudentsDatas = new ArrayList<PlacedStudentsData>();
            List<Object> objects = databaseHandler.getAllDataObjects();
            for (Object object : objects) {
                PlacedStudentsData placedStudentsData = ((PlacedStudentsData) object);
                placedStudentsDatas.add(placedStudentsData);
            }
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerContentActivity);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(new PlacedStudentsAdapter(this, placedStudentsDatas));
            bar.setVisibility(View.GONE);
        }

        }

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow enabled in onCreate closes this screen; every other item falls through to
        // the default handling.
        if(item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);    }

    /**
     * Stops the queue's dispatcher threads with the screen; a request still in flight is dropped.
     */
    @Override
    protected void onDestroy() {
        queue.stop();
        super.onDestroy();
    }

    /**
     * Builds and queues a single GET for the sheet URL. The success listener is the only place
     * that starts the parsing tasks; on failure whatever the cache showed stays on screen.
     */
    public void downloadTheUrlData(final String url){
        // A fresh queue is made per call and kept in the field, replacing any earlier queue
        // reference.
        queue = Volley.newRequestQueue(this);
        // The body argument is null, so this is a plain GET. Volley delivers both listeners on the
        // main thread, which is why the RecyclerView can be touched directly inside them.
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {

                Log.d("TAG", "onResponse: ");
                // The cached display is repeated with a new handler so that databaseHandler and
                // isAdd reflect the database at response time, just before the task reads them.
                if (url.endsWith("Sheet3")){
                    databaseHandler = new OppenningsHandler(DisplayContentsActivity.this);
                    if (appIsInOnline()) {
                        Log.d("TAG", "onResponse: "+databaseHandler.getObiectDataCount());
                        if (databaseHandler.getObiectDataCount()>0){
                            ArrayList<OpenningsData> openningsDatas = new ArrayList<OpenningsData>();
                            List<Object> objects = databaseHandler.getAllDataObjects();
                            for (Object object : objects) {
                                OpenningsData openningsData = ((OpenningsData) object);
                                openningsDatas.add(openningsData);
                            }
                            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerContentActivity);
                            recyclerView.setLayoutManager(new LinearLayoutManager(DisplayContentsActivity.this));
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setAdapter(new OppenningsAdapter(DisplayContentsActivity.this, openningsDatas));
                            isAdd = false;
                            // The cached rows are shown while parsing runs. The task's
                            // onPostExecute then swaps in a new adapter built from the response.
                            OPenningsSheetAsynTask oPenningsSheetAsynTask = new OPenningsSheetAsynTask(response);
                            oPenningsSheetAsynTask.execute();


                        }else{
                            // Empty cache, so the task takes its insert-everything path; the bar
                            // set in onCreate is still showing and the task hides it.
                            isAdd=true;
                            OPenningsSheetAsynTask oPenningsSheetAsynTask = new OPenningsSheetAsynTask(response);
                            oPenningsSheetAsynTask.execute();

                        }

                    }
                    else {

                        // If the connectivity check fails after a response has arrived, the
                        // response is neither parsed nor stored, the cache is redrawn, and the bar
                        // is not hidden here.
                        if (databaseHandler.getObiectDataCount()>0) {

                            ArrayList<OpenningsData> openningsDatas = new ArrayList<OpenningsData>();
                            List<Object> objects = databaseHandler.getAllDataObjects();
                            for (Object object : objects) {
                                OpenningsData openningsData = ((OpenningsData) object);
                                openningsDatas.add(openningsData);
                            }
                            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerContentActivity);
                            recyclerView.setLayoutManager(new LinearLayoutManager(DisplayContentsActivity.this));
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setAdapter(new OppenningsAdapter(DisplayContentsActivity.this, openningsDatas));

                        }

                    }

                }
                if (url.endsWith("Sheet2")){
                    // Sheet2 follows the same steps as Sheet3, with NewBatchSheetAsynTask doing
                    // the parsing and storing.
                    databaseHandler = new NewBatchHandler(DisplayContentsActivity.this);

                    if (appIsInOnline()) {
                        if (databaseHandler.getObiectDataCount()>0) {
                            isAdd=false;
                            ArrayList<NewBatchesData> newBatchesData= new ArrayList<NewBatchesData>();
                            List<Object> objects = databaseHandler.getAllDataObjects();
                            for (Object object : objects) {
                                NewBatchesData newBatchesdata = ((NewBatchesData) object);
                                newBatchesData.add(newBatchesdata);
                            }
                            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerContentActivity);
                            recyclerView.setLayoutManager(new LinearLayoutManager(DisplayContentsActivity.this));
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setAdapter(new NewBatchDataAdapter(DisplayContentsActivity.this, newBatchesData));

                                // isAdd was cleared above, so the task reconciles the parsed rows
                                // with those already stored.
                                NewBatchSheetAsynTask newBatchAsyn= new NewBatchSheetAsynTask(response);
                                newBatchAsyn.execute();


                        }else{
                            isAdd = true;
                            NewBatchSheetAsynTask newBatchAsyn= new NewBatchSheetAsynTask(response);
                            newBatchAsyn.execute();

                        }
                    }else {
                        if(databaseHandler.getObiectDataCount()>0) {
                            ArrayList<NewBatchesData> newBatchesData = new ArrayList<>();
                            List<Object> objects = databaseHandler.getAllDataObjects();
                            for (Object object : objects) {
                                NewBatchesData newBatchesdata = ((NewBatchesData) object);
                                newBatchesData.add(newBatchesdata);
                            }

                            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerContentActivity);
                            recyclerView.setLayoutManager(new LinearLayoutManager(DisplayContentsActivity.this));
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setAdapter(new NewBatchDataAdapter(DisplayContentsActivity.this, newBatchesData));

                        }

                    }


                }
                if (url.endsWith("Sheet4")){

                    // Sheet4 repeats the pattern with PlacedStudentsAsynTask.
                    databaseHandler = new PlacedStudentsHandler(DisplayContentsActivity.this);

                    if (appIsInOnline()) {
                        if (databaseHandler.getObiectDataCount()>0) {
                            isAdd = false;
                            ArrayList<PlacedStudentsData> placedStudentsDatas = new ArrayList<PlacedStudentsData>();
                            List<Object> objects = databaseHandler.getAllDataObjects();
                            for (Object object : objects) {
                                PlacedStudentsData placedStudentsData = ((PlacedStudentsData) object);
                                placedStudentsDatas.add(placedStudentsData);
                            }
                            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerContentActivity);
                            recyclerView.setLayoutManager(new LinearLayoutManager(DisplayContentsActivity.this));
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setAdapter(new PlacedStudentsAdapter(DisplayContentsActivity.this, placedStudentsDatas));

                            PlacedStudentsAsynTask placedStudentsAsynTask = new PlacedStudentsAsynTask(response);
                            placedStudentsAsynTask.execute();

                        }else{
                            isAdd=true;
                            PlacedStudentsAsynTask placedStudentsAsynTask = new PlacedStudentsAsynTask(response);
                            placedStudentsAsynTask.execute();
                        }
                    }else {
                        if(databaseHandler.getObiectDataCount()>0) {
                            ArrayList<PlacedStudentsData> placedStudentsDatas = new ArrayList<PlacedStudentsData>();
                            List<Object> objects = databaseHandler.getAllDataObjects();
                            for (Object object : objects) {
                                PlacedStudentsData placedStudentsData = ((PlacedStudentsData) object);
                                placedStudentsDatas.add(placedStudentsData);

                            }
                            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerContentActivity);
                            recyclerView.setLayoutManager(new LinearLayoutManager(DisplayContentsActivity.this));
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setAdapter(new PlacedStudentsAdapter(DisplayContentsActivity.this, placedStudentsDatas));

                        }

                    }



                }
                // Sheet5 has no database handler. Rows are parsed and shown straight from the
                // response, and only while online.
                if (url.endsWith("Sheet5")){
                    if (appIsInOnline()) {
                        AllAppsDataAsynTask allAppsDataAsynTask = new AllAppsDataAsynTask(response);
                        allAppsDataAsynTask.execute();
                    }
                }
                // Sheet7 opens the blog screen instead of showing a list; see OurBlogAsynTask.
                if (url.endsWith("Sheet7")){
                    if (appIsInOnline()) {
                        OurBlogAsynTask ourBlogAsynTask = new OurBlogAsynTask(response);
                        ourBlogAsynTask.execute();
                    }
                }
            }
        }, new Response.ErrorListener() {

            // After a failed request whatever was drawn from the cache stays, and the progress
            // bar stops.
            @Override
            public void onErrorResponse(VolleyError error) {
                bar.setVisibility(View.GONE);

            }
        });
        // Adding the request starts it on the queue's worker threads; the listeners above run when
        // it completes or fails.
        queue.add(jsonObjReq);

    }


    /**
     * Parses the Sheet2 array of the response into NewBatchesData rows, stores them through
     * databaseHandler in the mode chosen by isAdd, and shows the parsed list. It uses the raw
     * AsyncTask type, so the result travels as a plain Object and is cast back in onPostExecute.
     */
    class NewBatchSheetAsynTask extends AsyncTask{
        private JSONObject jsonObjectNewBatch;
        /**
         * Collects every row parsed in sheet order. If parsing stops early, only the rows read so
         * far are returned and displayed.
         */
        ArrayList<NewBatchesData> arrayListNewBatchSheet= new ArrayList<>();


        public NewBatchSheetAsynTask(JSONObject response) {
            this.jsonObjectNewBatch= response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on a background thread and reads the outer isAdd and databaseHandler as they were
         * when execute was called on the main thread.
         */
        @Override
        protected Object doInBackground(Object[] objects) {

            try {
                // A response without a "Sheet2" array throws JSONException here. The outer catch
                // logs it and an empty list is returned, so the screen ends up showing an empty
                // list.
                JSONArray jsonArray= jsonObjectNewBatch.getJSONArray("Sheet2");

                // Insert mode. A missing key in any element throws and stops the loop, but the
                // rows before it have already been inserted.
                if (isAdd){
                    for (int i =0;i<jsonArray.length();i++){
                        JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                        NewBatchesData newBatchData= new NewBatchesData();
                        // Ids are the 1-based sheet position as a string, so sheet row 0 becomes
                        // "1". Updates match stored rows by this position, not by content.
                        newBatchData.setId((i+1)+"");
                        newBatchData.setCourse(jsonObject.getString("Course"));
                        newBatchData.setFaculty(jsonObject.getString("Faculty"));
                        newBatchData.setStartdate(jsonObject.getString("Date"));
                        newBatchData.setTime(jsonObject.getString("Time"));
                        arrayListNewBatchSheet.add(newBatchData);
                        databaseHandler.addDataObject(newBatchData);
                    }


                }else {
                    // When the counts match, every row is rewritten in place by its position id,
                    // for example 4 stored and 4 in the sheet means ids 1 to 4 are updated.
                    if (databaseHandler.getObiectDataCount()==jsonArray.length()){
                        for (int i =0;i<jsonArray.length();i++){

                            JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                            NewBatchesData newBatchData= new NewBatchesData();
                            newBatchData.setId((i+1)+"");
                            newBatchData.setCourse(jsonObject.getString("Course"));
                            newBatchData.setFaculty(jsonObject.getString("Faculty"));
                            newBatchData.setStartdate(jsonObject.getString("Date"));
                            newBatchData.setTime(jsonObject.getString("Time"));
                            arrayListNewBatchSheet.add(newBatchData);
                            databaseHandler.updateDataObject(newBatchData);
                        }
                    }else{
                        Log.d("TAG", ((jsonArray.length()+"doInBackground: else"+databaseHandler.getObiectDataCount())));
                        // Update the stored rows, add new ones; if the sheet got shorter, drop the surplus rows
                        try {
                            // The loop bound is read again on every pass. With 3 stored and 5 in
                            // the sheet, ids 1 to 3 are updated here and the next loop appends ids
                            // 4 and 5. With 5 stored and 3 in the sheet, ids 1 to 3 are updated,
                            // then get(3) throws and control jumps to the catch below.
                            for (int i =0;i<databaseHandler.getObiectDataCount();i++){
                                JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                                NewBatchesData newBatchData= new NewBatchesData();
                                newBatchData.setId((i+1)+"");
                                newBatchData.setCourse(jsonObject.getString("Course"));
                                newBatchData.setFaculty(jsonObject.getString("Faculty"));
                                newBatchData.setStartdate(jsonObject.getString("Date"));
                                newBatchData.setTime(jsonObject.getString("Time"));
                                arrayListNewBatchSheet.add(newBatchData);
                                databaseHandler.updateDataObject(newBatchData);
                            }
                            // The start index is the stored count after the updates, so only sheet
                            // rows beyond what the database held are inserted.
                            for (int i =databaseHandler.getObiectDataCount();i<jsonArray.length();i++){
                                JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                                NewBatchesData newBatchData= new NewBatchesData();
                                newBatchData.setId((i+1)+"");
                                newBatchData.setCourse(jsonObject.getString("Course"));
                                newBatchData.setFaculty(jsonObject.getString("Faculty"));
                                newBatchData.setStartdate(jsonObject.getString("Date"));
                                newBatchData.setTime(jsonObject.getString("Time"));
                                arrayListNewBatchSheet.add(newBatchData);
                                databaseHandler.addDataObject(newBatchData);
                            }
                        }catch (Exception e){
                            // This catch is how a shorter sheet is detected. It also runs if a row
                            // fails to parse mid-way; in that case the stored count is not above
                            // the sheet length, so the delete loop below does nothing.
                            e.printStackTrace();
                            try{
                                // Removes the entries at positions i-1 of the handler's list until
                                // the stored count equals the sheet length. With 5 stored and 3 in
                                // the sheet it deletes the entries at positions 4 and 3. The list
                                // is fetched again on each pass, and which rows go depends on the
                                // order the handler returns them in.
                                for (int i=databaseHandler.getObiectDataCount();i>jsonArray.length();i--){
                                    Log.d("TAG", "doInBackground: Delete");
                                    databaseHandler.deleteDataObject(databaseHandler.getAllDataObjects().get(i-1));
                                }

                            }catch(Exception e1)
                            {
                                e1.printStackTrace();
                            }


                        }

                    }


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // In the shrink case this holds just the rows that were updated, which equals the
            // sheet length.
            return arrayListNewBatchSheet;
        }


        @Override
        protected void onPostExecute(Object o) {
            // Runs on the main thread and ends the loading state started in onCreate, whichever
            // storage path ran.
            bar.setVisibility(View.GONE);
            super.onPostExecute(o);
            RecyclerView recyclerView=(RecyclerView) findViewById(R.id.recyclerContentActivity);
            recyclerView.setLayoutManager(new LinearLayoutManager(DisplayContentsActivity.this));
            recyclerView.setHasFixedSize(true);
            // A new adapter replaces the one drawn from the cache. The raw ArrayList cast works
            // because doInBackground always returns its row list.
            recyclerView.setAdapter(new NewBatchDataAdapter(DisplayContentsActivity.this,(ArrayList)o));
        }
    }




    //OPenningsSheet


    class OPenningsSheetAsynTask extends AsyncTask{
        private JSONObject jsonObjectOPenning;
        /**
         * Rows parsed in sheet order and returned for display. The first missing key ends parsing,
         * leaving whatever was collected so far.
         */
        ArrayList<OpenningsData> arrayListOPenningsSheet= new ArrayList<>();


        public OPenningsSheetAsynTask(JSONObject response) {
            this.jsonObjectOPenning= response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objects) {

            try {
                // A missing "Sheet3" key lands in the outer catch and yields an empty list on
                // screen.
                JSONArray jsonArray= jsonObjectOPenning.getJSONArray("Sheet3");

                // Insert mode for an empty cache, giving ids "1" to "n" by sheet position.
                if (isAdd){
                    for (int i =0;i<jsonArray.length();i++){
                        JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                        OpenningsData openningsData= new OpenningsData();
                        openningsData.setId((i+1)+"");
                        // getString throws if the key is absent, so every element must carry all
                        // six fields for the row to be stored.
                        openningsData.setCompanyName(jsonObject.getString("Company_Name"));
                        openningsData.setPosition(jsonObject.getString("Position"));
                        openningsData.setLastDate(jsonObject.getString("Last_Date"));
                        openningsData.setInterViewDate(jsonObject.getString("InterView_Date"));
                        openningsData.setEligibility(jsonObject.getString("Eligibility"));
                        openningsData.setLocation(jsonObject.getString("Location"));
                        arrayListOPenningsSheet.add(openningsData);
                        databaseHandler.addDataObject(openningsData);
                    }


                }else {
                    // Equal counts mean a positional rewrite of every stored row; here the update
                    // happens before the row is added to the list.
                    if (databaseHandler.getObiectDataCount()==jsonArray.length()){
                        for (int i =0;i<jsonArray.length();i++){

                            JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                            OpenningsData openningsData= new OpenningsData();
                            openningsData.setId((i+1)+"");
                            openningsData.setCompanyName(jsonObject.getString("Company_Name"));
                            openningsData.setPosition(jsonObject.getString("Position"));
                            openningsData.setLastDate(jsonObject.getString("Last_Date"));
                            openningsData.setInterViewDate(jsonObject.getString("InterView_Date"));
                            openningsData.setEligibility(jsonObject.getString("Eligibility"));
                            openningsData.setLocation(jsonObject.getString("Location"));

                            databaseHandler.updateDataObject(openningsData);
                            arrayListOPenningsSheet.add(openningsData);
                        }
                    }else{
                        Log.d("TAG", ((jsonArray.length()+"doInBackground: else"+databaseHandler.getObiectDataCount())));
                        // Update the stored rows, add new ones; if the sheet got shorter, drop the surplus rows
                        try {
                            // Same update, append and trim sequence as the batch task: a sheet
                            // shorter than the cache fails at jsonArray.get(length) and falls into
                            // the catch below.
                            for (int i =0;i<databaseHandler.getObiectDataCount();i++){
                                JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                                OpenningsData openningsData= new OpenningsData();
                                openningsData.setId((i+1)+"");
                                openningsData.setCompanyName(jsonObject.getString("Company_Name"));
                                openningsData.setPosition(jsonObject.getString("Position"));
                                openningsData.setLastDate(jsonObject.getString("Last_Date"));
                                openningsData.setInterViewDate(jsonObject.getString("InterView_Date"));
                                openningsData.setEligibility(jsonObject.getString("Eligibility"));
                                openningsData.setLocation(jsonObject.getString("Location"));
                                databaseHandler.updateDataObject(openningsData);
                                arrayListOPenningsSheet.add(openningsData);

                            }
                            // Appends the sheet rows past the stored count, continuing the
                            // position-based ids.
                            for (int i =databaseHandler.getObiectDataCount();i<jsonArray.length();i++){
                                JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                                OpenningsData openningsData= new OpenningsData();
                                openningsData.setId((i+1)+"");
                                openningsData.setCompanyName(jsonObject.getString("Company_Name"));
                                openningsData.setPosition(jsonObject.getString("Position"));
                                openningsData.setLastDate(jsonObject.getString("Last_Date"));
                                openningsData.setInterViewDate(jsonObject.getString("InterView_Date"));
                                openningsData.setEligibility(jsonObject.getString("Eligibility"));
                                openningsData.setLocation(jsonObject.getString("Location"));
                                databaseHandler.addDataObject(openningsData);
                                arrayListOPenningsSheet.add(openningsData);
                            }

                        }catch (Exception e){
                            e.printStackTrace();
                            try{
                                // Trims the cache down to the sheet length, removing entries from
                                // position count-1 downward; for example 6 stored and 4 in the
                                // sheet deletes the entries at positions 5 and 4.
                                for (int i=databaseHandler.getObiectDataCount();i>jsonArray.length();i--){
                                    Log.d("TAG", "doInBackground: Delete");
                                    databaseHandler.deleteDataObject(databaseHandler.getAllDataObjects().get(i-1));
                                }

                            }catch(Exception e1)
                            {
                                e1.printStackTrace();
                            }


                        }



                    }


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Returned as the task result and handed to onPostExecute on the main thread.
            return arrayListOPenningsSheet;
        }


        @Override
        protected void onPostExecute(Object o) {
            // Hides the bar and rebinds the list with OppenningsAdapter over the parsed rows.
            bar.setVisibility(View.GONE);
            super.onPostExecute(o);
            RecyclerView recyclerView=(RecyclerView) findViewById(R.id.recyclerContentActivity);
            recyclerView.setLayoutManager(new LinearLayoutManager(DisplayContentsActivity.this));
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(new OppenningsAdapter(DisplayContentsActivity.this,(ArrayList)o));

        }
    }
    //PlacedStudentsSheet
    class PlacedStudentsAsynTask extends AsyncTask{
        /**
         * Accumulates parsed rows in sheet order as the task's result.
         */
        ArrayList<PlacedStudentsData> arrayListPlacedStuSheet= new ArrayList<>();

    private JSONObject jsonObjectPlacedStudents;

    public PlacedStudentsAsynTask(JSONObject response) {
        this.jsonObjectPlacedStudents= response;
    }

    @Override
        protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
        protected Object doInBackground(Object[] objects) {

        try {
            // An absent "Sheet4" array makes the task return an empty list.
            JSONArray jsonArray= jsonObjectPlacedStudents.getJSONArray("Sheet4");

            // Insert mode for an empty cache; each name gets the id of its 1-based sheet position.
            if (isAdd){
                for (int i =0;i<jsonArray.length();i++){
                    JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                    PlacedStudentsData placedStudentsData= new PlacedStudentsData();
                    placedStudentsData.setId((i+1)+"");
                    placedStudentsData.setPlacedStudentName(jsonObject.getString("Name"));

                    arrayListPlacedStuSheet.add(placedStudentsData);
                    databaseHandler.addDataObject(placedStudentsData);
                }


            }else {
                // Equal counts rewrite each stored name in place by position id.
                if (databaseHandler.getObiectDataCount()==jsonArray.length()){
                    for (int i =0;i<jsonArray.length();i++){

                        JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                        PlacedStudentsData placedStudentsData= new PlacedStudentsData();
                        placedStudentsData.setId((i+1)+"");
                        placedStudentsData.setPlacedStudentName(jsonObject.getString("Name"));

                        arrayListPlacedStuSheet.add(placedStudentsData);
                        databaseHandler.updateDataObject(placedStudentsData);
                    }
                }else{
                    Log.d("TAG", ((jsonArray.length()+"doInBackground: else"+databaseHandler.getObiectDataCount())));
                    // Update the stored rows, add new ones; if the sheet got shorter, drop the surplus rows
                    try {
                        // Updates up to the stored count, then the next loop appends the rest. A
                        // shorter sheet throws at get(length) and goes to the trim in the catch.
                        for (int i =0;i<databaseHandler.getObiectDataCount();i++){
                            JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                            PlacedStudentsData placedStudentsData= new PlacedStudentsData();
                            placedStudentsData.setId((i+1)+"");
                            placedStudentsData.setPlacedStudentName(jsonObject.getString("Name"));
                            arrayListPlacedStuSheet.add(placedStudentsData);
                            databaseHandler.updateDataObject(placedStudentsData);
                        }
                        for (int i =databaseHandler.getObiectDataCount();i<jsonArray.length();i++){
                            JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                            PlacedStudentsData placedStudentsData= new PlacedStudentsData();
                            placedStudentsData.setId((i+1)+"");
                            placedStudentsData.setPlacedStudentName(jsonObject.getString("Name"));
                            arrayListPlacedStuSheet.add(placedStudentsData);
                            databaseHandler.addDataObject(placedStudentsData);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        try{
                            // Deletes from the end of the handler's list until the stored count
                            // matches the sheet, for example 4 stored and 2 in the sheet removes
                            // the entries at positions 3 and 2.
                            for (int i=databaseHandler.getObiectDataCount();i>jsonArray.length();i--){
                                Log.d("TAG", "doInBackground: Delete");
                                databaseHandler.deleteDataObject(databaseHandler.getAllDataObjects().get(i-1));
                            }

                        }catch(Exception e1)
                        {
                            e1.printStackTrace();
                        }


                    }
                }


            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return arrayListPlacedStuSheet;
    }


        @Override
        protected void onPostExecute(Object o) {
        // Hides the bar and binds the parsed names through PlacedStudentsAdapter.
        bar.setVisibility(View.GONE);
        super.onPostExecute(o);
        RecyclerView recyclerView=(RecyclerView) findViewById(R.id.recyclerContentActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(DisplayContentsActivity.this));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(new PlacedStudentsAdapter(DisplayContentsActivity.this,(ArrayList)o));

    }
}


    /**
     * Reads the Sheet7 array for blog URLs without touching the database, then leaves this screen
     * for the blog screen.
     */
    class OurBlogAsynTask extends AsyncTask{
        private JSONObject jsonObjectOurBlogAsynTask;

        /**
         * Filled with one BlogData per sheet element, each holding only the BlogUrl value.
         */
        private ArrayList<BlogData> arrayListBlogdata= new ArrayList<>();

        public OurBlogAsynTask(JSONObject response) {
            this.jsonObjectOurBlogAsynTask=response;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(Object[] objects) {
            try {
                Log.d("TAG==>", "doInBackground:8906876 ");
                // A missing "Sheet7" key is logged and the list comes back empty.
                JSONArray jsonArray= jsonObjectOurBlogAsynTask.getJSONArray("Sheet7");
                for (int i=0;i<jsonArray.length();i++){
                    Log.d("TAG==>", "doInBackground:9p ");

                    JSONObject jsonObject= (JSONObject) jsonArray.get(i);

                        BlogData blogData = new BlogData();
                    blogData.setBlogUrl(jsonObject.getString("BlogUrl"));
                    arrayListBlogdata.add(blogData);


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return arrayListBlogdata;
        }

        @Override
        protected void onPostExecute(Object o) {
            bar.setVisibility(View.GONE);
            ArrayList<BlogData>arrayList= (ArrayList <BlogData>)o;
            // Only the first sheet row's URL is used and any later rows are ignored. With no
            // parsed rows, get(0) throws IndexOutOfBoundsException, so this path relies on the
            // sheet having at least one row.
            BlogData blogData= arrayList.get(0);
            Intent intent= new Intent(DisplayContentsActivity.this,ShowBlogActivity.class);
            // The URL goes to ShowBlogActivity under the "blogData" extra.
            intent.putExtra("blogData",blogData.getBlogUrl());
            startActivity(intent);
            // Finishing right after starting the blog screen means Back from there skips this
            // intermediate screen.
            finish();
            super.onPostExecute(o);
        }
    }


    /**
     * Parses the Sheet5 array into AllAppsData entries and shows them directly, with no cache and
     * no isAdd check.
     */
    class AllAppsDataAsynTask extends AsyncTask{
    /**
     * Holds the parsed entries in sheet order and becomes the task result.
     */
    ArrayList<AllAppsData>arrayListAllAppSheet= new ArrayList<>();

    private JSONObject jsonObjectAllApps;

    public AllAppsDataAsynTask(JSONObject response) {
        this.jsonObjectAllApps= response;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Object doInBackground(Object[] objects) {

        try {
            // If this key is missing, the outer catch logs the error and an empty list is shown.
            JSONArray jsonArray= jsonObjectAllApps.getJSONArray("Sheet5");

                for (int i =0;i<jsonArray.length();i++){
                    JSONObject jsonObject= (JSONObject) jsonArray.get(i);
                    AllAppsData allAppsObject= new AllAppsData();
                    // Each element must have both "Acc" and "pub_Urls"; the first element missing
                    // either ends parsing with the entries read so far.
                    allAppsObject.setAccountName(jsonObject.getString("Acc"));
                    allAppsObject.setPuyblicUrl(jsonObject.getString("pub_Urls"));


                    arrayListAllAppSheet.add(allAppsObject);
                }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Returned to onPostExecute, which casts it back to a raw ArrayList.
        return arrayListAllAppSheet;
    }


    @Override
    protected void onPostExecute(Object o) {
        // The bar is hidden here because the Sheet5 path never drew a cache that would have hidden
        // it earlier.
        bar.setVisibility(View.GONE);
        super.onPostExecute(o);
        RecyclerView recyclerView=(RecyclerView) findViewById(R.id.recyclerContentActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(DisplayContentsActivity.this));
        recyclerView.setHasFixedSize(true);
        // Binds the parsed entries through AllAppsShowAdapter, replacing any adapter already on
        // the RecyclerView.
        recyclerView.setAdapter(new AllAppsShowAdapter(DisplayContentsActivity.this,(ArrayList)o));
    }
}
}
