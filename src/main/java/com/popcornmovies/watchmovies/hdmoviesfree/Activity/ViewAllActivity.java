package com.popcornmovies.watchmovies.hdmoviesfree.Activity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AppConfig;

/**
 * Every channel of one home section ("which", "0" to "7"), read from the home answer and titled
 * with that section's title.
 */
public class ViewAllActivity extends acakilam {

    /**
     * Indexed by "which"; the order must match the TXTUP entries whose titles name the screen.
     */
    static final String[] SECTIONS = {"kesatu", "kedua", "ketiga", "keempat", "kelima", "keenam", "ketujuh", "kelapan"};

    @Override
    protected String url() {
        return AppConfig.baseUrl + "tahun.php?home=00&tadondo=" + AppConfig.apiKey;
    }

    @Override
    protected JSONArray channels(JSONObject mainJson) throws JSONException {
        // "which" must be 0 to 7 to index both TXTUP and SECTIONS.
        int which = Integer.parseInt(getIntent().getStringExtra("which"));
        JSONObject home = mainJson.getJSONObject("STREAME");
        setTitle(home.getJSONArray("TXTUP").getJSONObject(which).getString("nama_text"));
        return home.getJSONArray(SECTIONS[which]);
    }
}
