package com.prilenia.best.androidtraining.activitys;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.prilenia.best.androidtraining.DatabaseManger.MenuDatabaseHandler;
import com.prilenia.best.androidtraining.R;
import com.prilenia.best.androidtraining.adapters.RecyclerAdapter;
import com.prilenia.best.androidtraining.pojoobjects.AppConstants;
import com.prilenia.best.androidtraining.pojoobjects.MenuPageObject;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The menu screen: shows the stored menu rows at once, then, when online, the rows of the menu
 * sheet, which it also stores.
 */
public class MainActivity extends AppCompatActivity {
    MenuDatabaseHandler menuDatabaseHandler;
    ArrayList<MenuPageObject> menuPageObjects = new ArrayList<>();
    RecyclerAdapter recyclerAdapter;
    RequestQueue queue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        menuDatabaseHandler = new MenuDatabaseHandler(this);
        for (Object object : menuDatabaseHandler.getAllDataObjects()) {
            menuPageObjects.add((MenuPageObject) object);
        }
        recyclerAdapter = new RecyclerAdapter(this, menuPageObjects);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerMenu);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(recyclerAdapter);

        if (recyclerAdapter.appIsInOnline()) {
            downloadTheMenu();
        }
    }

    /**
     * Row i of the sheet is stored under id i+1: the rows already stored are updated, the rest
     * added.
     */
    public void downloadTheMenu() {
        // The menu address is a deployment placeholder; the appmenuurl property points it elsewhere.
        String url = System.getProperty("appmenuurl", AppConstants.APPMENUURL);
        JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET, url, null, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                try {
                    JSONArray jsonArray = response.getJSONArray(AppConstants.MENU_JSON_KEY);
                    menuPageObjects.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        MenuPageObject menuPageObject = new MenuPageObject();
                        menuPageObject.setId((i + 1) + "");
                        menuPageObject.setName(jsonObject.getString(AppConstants.MENU_TITLES_KEY));
                        menuPageObject.setUrls(jsonObject.getString(AppConstants.MENU_TITLE_URLS));
                        if (menuDatabaseHandler.updateDataObject(menuPageObject) == 0) {
                            menuDatabaseHandler.addDataObject(menuPageObject);
                        }
                        menuPageObjects.add(menuPageObject);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                recyclerAdapter.notifyDataSetChanged();
            }
        }, new Response.ErrorListener() {

            // A failed request leaves the stored rows on screen.
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        });
        queue = Volley.newRequestQueue(this);
        queue.add(jsonObjReq);
    }

    /** Stops the menu request's threads with the screen; offline no queue was made. */
    @Override
    protected void onDestroy() {
        if (queue != null) {
            queue.stop();
        }
        super.onDestroy();
    }
}
