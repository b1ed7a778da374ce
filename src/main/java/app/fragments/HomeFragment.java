/*
 * Builds the home screen: it inflates the layout and sets up a banner ad, nine horizontal lists
 * and eight "view all" buttons. When a network is available it downloads one JSON document in
 * DataLoadTask and fills the sections from the "STREAME" object inside it. The download runs off
 * the main thread; onPreExecute hides the scroll view behind a progress bar, and onPostExecute
 * swaps them back and parses the result. Parsing is split into three independent try blocks, so a
 * malformed part stops only the rest of its own block, and adapters are attached afterwards with
 * whatever the lists hold. The views and lists are fields assigned in onCreateView and shared with
 * the task, so the task is started only after all of them are assigned.
 */
package app.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.popcornmovies.watchmovies.hdmoviesfree.Activity.ViewAllActivity;
import com.popcornmovies.watchmovies.hdmoviesfree.R;
import com.sdsmdg.tastytoast.TastyToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ads.AppConfig;
import app.ads.AppUtils;
import app.adapter.CategoryAdapter;
import app.adapter.ChannelAdapter;
import app.adapter.FeaturedAdapter;
import app.database.ItemTypeDatabase;
import app.model.Banner;
import app.model.Category;
import app.model.Channel;
import app.util.NetworkUtils;
import app.util.SpacingItemDecoration;

/**
 * Keeps its state in fields: view references set in onCreateView, lists that the background task
 * appends to, and adapters created once data has arrived.
 */
public class HomeFragment extends Fragment {

    /**
     * Row one uses the featured adapter and rows two to eight use the channel adapter; rvCategory
     * shows the categories parsed from the "cate" array.
     */
    RecyclerView rvCategory, rvOne, rvTwo, rvThree, rvFour, rvFive,
            rvSix, rvSeven, rvEight;
    /**
     * Hidden only when no network is available at start; otherwise its visibility is left as the
     * layout declares it.
     */
    RelativeLayout musakahamanLayout;
    /**
     * Headings for the eight rows, filled in order from the first eight entries of "TXTUP", with
     * entry 0 going to txtOne.
     */
    TextView txtOne, txtTwo, txtThree, txtFour, txtFive, txtSix, txtSeven, txtEight;
    /**
     * Each button opens ViewAllActivity with its zero-based position as the "which" extra, so
     * btnOne sends "0" and btnEight sends "7".
     */
    Button btnOne, btnTwo, btnThree, btnFour, btnFive, btnSix, btnSeven, btnEight;
    /**
     * The progress bar and scroll view are toggled as a pair: the bar shows while the download
     * runs, and the scroll view shows after it ends, whatever the result.
     */
    ProgressBar progressBar;
    ScrollView scrollView;
    CategoryAdapter adapterCategory;
    FeaturedAdapter adapterOne;
    /**
     * Adapters are created only in onPostExecute, so until a download finishes the recycler views
     * have no adapter and these fields stay null.
     */
    ChannelAdapter adapterTwo, adapterThree, adapterFour,
            adapterFive, adapterSix, adapterSeven, adapterEight;
    /**
     * Child fragment manager of this fragment, used to place the slider fragment into
     * R.id.ContainerSlider.
     */
    public FragmentManager fragmentManager;
    /**
     * Slider banners from "SLIDEME"; the slider fragment is added only if at least one banner was
     * parsed.
     */
    ArrayList<Banner> sliderItems;
    ArrayList<Category> categories;
    /**
     * One list per row, filled from the arrays "kesatu" through "kelapan" in that order.
     */
    ArrayList<Channel> channelListOne, channelListTwo, channelListThree, channelListFour,
            channelListFive, channelListSix, channelListSeven, channelListEight;

    /**
     * Message text and link taken from the first object of "msgs_home"; both stay untouched if
     * that array or its first object is absent.
     */
    String msgText, msgUrl;

    /**
     * Replaced in every onCreateView and destroyed in onDestroyView, so it refers to the banner of
     * the view currently shown.
     */
    public AdView bannerAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated with attachToRoot false because the fragment system attaches the returned view
        // to the container itself.
        View rootView = inflater.inflate(R.layout.frag_home, container, false);
        // AppUtils is initialised with the hosting activity before any of the button handlers
        // below can call showInterstitialAd.
        AppUtils.init(getActivity());

        // Each new view of this fragment gets its own banner view, destroyed with that view.
        bannerAd = new AdView(getActivity(), getResources().getString(R.string.facebook_bannerid), AdSize.BANNER_HEIGHT_50);
        LinearLayout bannerContainer = rootView.findViewById(R.id.banner_container);
        bannerContainer.addView(bannerAd);
        bannerAd.loadAd();


        // FOR LOAD SLIDER
        fragmentManager = getChildFragmentManager();

        // LOCAL DATABASE HANDLER
        ItemTypeDatabase db = new ItemTypeDatabase(getContext().getApplicationContext());

        // LAYOUT REFERENCE
        musakahamanLayout = rootView.findViewById(R.id.musakahaman);
        RelativeLayout rlGoogleQuiz = rootView.findViewById(R.id.bannerss);

        scrollView = rootView.findViewById(R.id.scrollView);
        progressBar = rootView.findViewById(R.id.progressBar);


        LinearLayout root_layout = rootView.findViewById(R.id.root_layout);

        txtOne = rootView.findViewById(R.id.txt_one);
        txtTwo = rootView.findViewById(R.id.txt_two);
        txtThree = rootView.findViewById(R.id.txt_three);
        txtFour = rootView.findViewById(R.id.txt_four);

        txtFive = rootView.findViewById(R.id.txt_five);
        txtSix = rootView.findViewById(R.id.txt_six);
        txtSeven = rootView.findViewById(R.id.txt_seven);
        txtEight = rootView.findViewById(R.id.txt_eight);


        btnOne = rootView.findViewById(R.id.btn_one);
        btnTwo = rootView.findViewById(R.id.btn_two);
        btnThree = rootView.findViewById(R.id.btn_three);
        btnFour = rootView.findViewById(R.id.btn_four);

        btnFive = rootView.findViewById(R.id.btn_five);
        btnSix = rootView.findViewById(R.id.btn_six);
        btnSeven = rootView.findViewById(R.id.btn_seven);
        btnEight = rootView.findViewById(R.id.btn_eight);

        rvOne = rootView.findViewById(R.id.rv_one);
        rvTwo = rootView.findViewById(R.id.rv_two);
        rvThree = rootView.findViewById(R.id.rv_three);
        rvFour = rootView.findViewById(R.id.rv_four);

        rvFive = rootView.findViewById(R.id.rv_five);
        rvSix = rootView.findViewById(R.id.rv_six);
        rvSeven = rootView.findViewById(R.id.rv_seven);
        rvEight = rootView.findViewById(R.id.rv_eight);

        // ARRAY LIST FOR STORE DATA
        sliderItems = new ArrayList<>();

        // A fresh empty list per created view, so a rebuilt view does not keep items from an
        // earlier one; DataLoadTask adds to these lists, so they must exist before the task starts
        // below.
        channelListOne = new ArrayList<>();
        channelListTwo = new ArrayList<>();
        channelListThree = new ArrayList<>();
        channelListFour = new ArrayList<>();

        channelListFive = new ArrayList<>();
        channelListSix = new ArrayList<>();
        channelListSeven = new ArrayList<>();
        channelListEight = new ArrayList<>();


        // The rows scroll horizontally inside the vertical ScrollView. Turning off nested
        // scrolling keeps the RecyclerView out of the outer scroll, and setHasFixedSize(false)
        // lets its size follow its content.
        rvOne.setHasFixedSize(false);
        rvOne.setNestedScrollingEnabled(false);
        LinearLayoutManager lnlayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvOne.setLayoutManager(lnlayoutManager);

        // One decoration object, sized from R.dimen.item_offset, is shared by all eight row lists;
        // the category list gets none.
        SpacingItemDecoration itemDecoration = new SpacingItemDecoration(getActivity(),
                R.dimen.item_offset);
        rvOne.addItemDecoration(itemDecoration);

        rvTwo.setHasFixedSize(false);
        rvTwo.setNestedScrollingEnabled(false);
        LinearLayoutManager lnlayoutManager2 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvTwo.setLayoutManager(lnlayoutManager2);
        rvTwo.addItemDecoration(itemDecoration);

        rvThree.setHasFixedSize(false);
        rvThree.setNestedScrollingEnabled(false);
        LinearLayoutManager lnlayoutManager3 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvThree.setLayoutManager(lnlayoutManager3);
        rvThree.addItemDecoration(itemDecoration);

        rvFour.setHasFixedSize(false);
        rvFour.setNestedScrollingEnabled(false);
        LinearLayoutManager lnlayoutManager4 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvFour.setLayoutManager(lnlayoutManager4);
        rvFour.addItemDecoration(itemDecoration);

        rvFive.setHasFixedSize(false);
        rvFive.setNestedScrollingEnabled(false);
        LinearLayoutManager lnlayoutManager5 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvFive.setLayoutManager(lnlayoutManager5);
        rvFive.addItemDecoration(itemDecoration);

        rvSix.setHasFixedSize(false);
        rvSix.setNestedScrollingEnabled(false);
        LinearLayoutManager lnlayoutManager6 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvSix.setLayoutManager(lnlayoutManager6);
        rvSix.addItemDecoration(itemDecoration);

        rvSeven.setHasFixedSize(false);
        rvSeven.setNestedScrollingEnabled(false);
        LinearLayoutManager lnlayoutManager7 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvSeven.setLayoutManager(lnlayoutManager7);
        rvSeven.addItemDecoration(itemDecoration);

        rvEight.setHasFixedSize(false);
        rvEight.setNestedScrollingEnabled(false);
        LinearLayoutManager lnlayoutManager8 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvEight.setLayoutManager(lnlayoutManager8);
        rvEight.addItemDecoration(itemDecoration);

        // ARRAY LIST FOR STORE DATA
        categories = new ArrayList<>();
        // Set up like the rows but without the spacing decoration; its adapter is set only after
        // the "cate" array has been parsed.
        rvCategory = rootView.findViewById(R.id.cat_home);
        rvCategory.setHasFixedSize(false);
        rvCategory.setNestedScrollingEnabled(false);
        LinearLayoutManager lnlayoutManager0 = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rvCategory.setLayoutManager(lnlayoutManager0);


        // The eight listeners differ only in the "which" value, which is the row's position
        // counted from 0.
        btnOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showInterstitialAd runs before every startActivity from this screen. Keep that order
                // when adding more section buttons.
                AppUtils.showInterstitialAd(getActivity());
                // Each tap builds a new intent, and the index is put as a String rather than an
                // int, so it has to be read back as a String extra.
                Intent in1 = new Intent(getActivity(), ViewAllActivity.class);
                in1.putExtra("which", "0");
                startActivity(in1);
            }
        });

        btnTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showInterstitialAd(getActivity());
                Intent in2 = new Intent(getActivity(), ViewAllActivity.class);
                in2.putExtra("which", "1");
                startActivity(in2);
            }
        });

        btnThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showInterstitialAd(getActivity());
                Intent in3 = new Intent(getActivity(), ViewAllActivity.class);
                in3.putExtra("which", "2");
                startActivity(in3);
            }
        });

        btnFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showInterstitialAd(getActivity());
                Intent in4 = new Intent(getActivity(), ViewAllActivity.class);
                in4.putExtra("which", "3");
                startActivity(in4);
            }
        });

        btnFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showInterstitialAd(getActivity());
                Intent in5 = new Intent(getActivity(), ViewAllActivity.class);
                in5.putExtra("which", "4");
                startActivity(in5);
            }
        });

        btnSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showInterstitialAd(getActivity());
                Intent in6 = new Intent(getActivity(), ViewAllActivity.class);
                in6.putExtra("which", "5");
                startActivity(in6);
            }
        });

        btnSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showInterstitialAd(getActivity());
                Intent in7 = new Intent(getActivity(), ViewAllActivity.class);
                in7.putExtra("which", "6");
                startActivity(in7);
            }
        });

        btnEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.showInterstitialAd(getActivity());
                Intent in8 = new Intent(getActivity(), ViewAllActivity.class);
                in8.putExtra("which", "7");
                startActivity(in8);
            }
        });



        // START LOAD DATA FROM SERVER
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            // The request URL is the configured base URL plus a fixed path and query that ends
            // with the API key.
            new DataLoadTask().execute(AppConfig.baseUrl + "tahun.php?home=00&tadondo=" + AppConfig.apiKey);
        } else {
            // Without a network nothing is downloaded, no adapter is ever set and the lists stay
            // empty; the user sees only an error toast.
            musakahamanLayout.setVisibility(View.GONE);
            TastyToast.makeText(getActivity(), getString(R.string.conne_msg1), TastyToast.LENGTH_LONG, TastyToast.ERROR);
        }

        // Returned before the download ends; the sections are filled later, when onPostExecute
        // runs on the main thread.
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released after super.onDestroyView; the next onCreateView builds a new banner view.
        bannerAd.destroy();
    }


    /**
     * A non-static inner class so the callbacks can reach the fragment's fields directly; it
     * therefore holds a reference to the fragment for as long as it runs.
     */
    @SuppressLint("StaticFieldLeak")
    private class DataLoadTask extends AsyncTask<String, Void, String> {
        @Override
        public String doInBackground(String... params) {
            // Only the first URL passed to execute is used. The String result goes to
            // onPostExecute, which treats null or empty as no data.
            String url = params[0];
            return NetworkUtils.download(url);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the download starts: the content is hidden and the
            // spinner shown until onPostExecute swaps them back.
            progressBar.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
        }

        @Override
        public void onPostExecute(String result) {
            super.onPostExecute(result);

            // The views are switched back before the isAdded check, so they are restored even if
            // the fragment has since been detached.
            progressBar.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            // The user may have left this screen while the download ran; then nothing is shown.
            if (!isAdded()) {
                return;
            }

            // A null or empty download skips all parsing and shows the no-data toast instead.
            if (result != null && result.length() != 0) {

                try {
                    // The first block reads "cate", then "TXTUP", then "SLIDEME". With seven
                    // "TXTUP" entries, for example, indices 0 to 6 are set, getJSONObject(7)
                    // throws, txtEight keeps its layout text, and no slider banners are read.
                    JSONObject mainJson = new JSONObject(result);
                    JSONObject jsonObject = mainJson.getJSONObject("STREAME");
                    JSONArray jsonArray = jsonObject.getJSONArray("cate");
                    JSONObject objJson;

                    // Each category keeps its numeric "cid" and its "category_name"; getInt throws
                    // if "cid" cannot be read as a number, which ends the block there.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        Category category = new Category();
                        category.setCid(objJson.getInt("cid"));
                        category.setName(objJson.getString("category_name"));
                        categories.add(category);
                    }

                    // Exactly eight entries are read by fixed index, and any entries after the
                    // eighth are ignored.
                    JSONArray txtArray = jsonObject.getJSONArray("TXTUP");

                    txtOne.setText(txtArray.getJSONObject(0).getString("nama_text"));
                    txtTwo.setText(txtArray.getJSONObject(1).getString("nama_text"));
                    txtThree.setText(txtArray.getJSONObject(2).getString("nama_text"));
                    txtFour.setText(txtArray.getJSONObject(3).getString("nama_text"));

                    txtFive.setText(txtArray.getJSONObject(4).getString("nama_text"));
                    txtSix.setText(txtArray.getJSONObject(5).getString("nama_text"));
                    txtSeven.setText(txtArray.getJSONObject(6).getString("nama_text"));
                    txtEight.setText(txtArray.getJSONObject(7).getString("nama_text"));


                    // Each banner keeps its title, image and URL. A missing key in any entry
                    // throws and ends the loop, and banners added before it are kept.
                    JSONArray SlideArray = jsonObject.getJSONArray("SLIDEME");
                    for (int i = 0; i < SlideArray.length(); i++) {
                        objJson = SlideArray.getJSONObject(i);
                        Banner banner = new Banner();
                        banner.setTitle(objJson.getString("home_title"));
                        banner.setImage(objJson.getString("home_banner"));
                        banner.setUrl(objJson.getString("home_url"));
                        sliderItems.add(banner);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Set even when parsing failed; it then shows whatever categories were added
                // before the failure, possibly none.
                adapterCategory = new CategoryAdapter(getActivity(), categories);
                rvCategory.setAdapter(adapterCategory);

                // INDEX SLIDER FRAGMENT
                if (!sliderItems.isEmpty()) {

                    // replace removes any fragment already in R.id.ContainerSlider before adding
                    // the new slider, so sliders do not stack.
                    FragmentTransaction fragmentTransaction1 = fragmentManager.beginTransaction();
                    fragmentTransaction1.replace(R.id.ContainerSlider, SliderFragment.newInstance(sliderItems));
                    // The app may be in the background by now; the slider is shown again when home is.
                    fragmentTransaction1.commitAllowingStateLoss();
                }


                //################# SLIDER PART ENDS ######################

                try {
                    // The second block parses the same string again from scratch, so a failure in
                    // the first block does not stop rows one to four from loading.
                    JSONObject mainJson = new JSONObject(result);
                    JSONObject jsonObject = mainJson.getJSONObject("STREAME");
                    // All four arrays share one entry format: an integer "id" plus the strings
                    // "channel_title", "channel_rating", "Counter" (capital C) and
                    // "channel_thumbnail".
                    JSONArray jsonArray = jsonObject.getJSONArray("kesatu");
                    JSONObject objJson;

                    // If "kesatu" parses but "kedua" is missing, row one fills while rows two to
                    // four stay empty, because the exception skips the remaining arrays.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        objJson = jsonArray.getJSONObject(i);
                        Channel channel = new Channel();
                        channel.setId(objJson.getInt("id"));
                        channel.setTitle(objJson.getString("channel_title"));
                        channel.setRating(objJson.getString("channel_rating"));
                        channel.setCounter(objJson.getString("Counter"));
                        channel.setThumbnail(objJson.getString("channel_thumbnail"));
                        channelListOne.add(channel);
                    }

                    JSONArray jsonArray2 = jsonObject.getJSONArray("kedua");
                    for (int i = 0; i < jsonArray2.length(); i++) {
                        objJson = jsonArray2.getJSONObject(i);
                        Channel channel = new Channel();
                        channel.setId(objJson.getInt("id"));
                        channel.setTitle(objJson.getString("channel_title"));
                        channel.setRating(objJson.getString("channel_rating"));
                        channel.setCounter(objJson.getString("Counter"));
                        channel.setThumbnail(objJson.getString("channel_thumbnail"));
                        channelListTwo.add(channel);
                    }

                    JSONArray jsonArray3 = jsonObject.getJSONArray("ketiga");
                    for (int i = 0; i < jsonArray3.length(); i++) {
                        objJson = jsonArray3.getJSONObject(i);
                        Channel channel = new Channel();
                        channel.setId(objJson.getInt("id"));
                        channel.setTitle(objJson.getString("channel_title"));
                        channel.setRating(objJson.getString("channel_rating"));
                        channel.setCounter(objJson.getString("Counter"));
                        channel.setThumbnail(objJson.getString("channel_thumbnail"));
                        channelListThree.add(channel);
                    }

                    JSONArray jsonArray4 = jsonObject.getJSONArray("keempat");
                    for (int i = 0; i < jsonArray4.length(); i++) {
                        objJson = jsonArray4.getJSONObject(i);
                        Channel channel = new Channel();
                        channel.setId(objJson.getInt("id"));
                        channel.setTitle(objJson.getString("channel_title"));
                        channel.setRating(objJson.getString("channel_rating"));
                        channel.setCounter(objJson.getString("Counter"));
                        channel.setThumbnail(objJson.getString("channel_thumbnail"));
                        channelListFour.add(channel);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // All four adapters are set even when their lists are empty or only partly filled.
                adapterOne = new FeaturedAdapter(getActivity(), channelListOne);
                rvOne.setAdapter(adapterOne);

                adapterTwo = new ChannelAdapter(getActivity(), channelListTwo);
                rvTwo.setAdapter(adapterTwo);

                adapterThree = new ChannelAdapter(getActivity(), channelListThree);
                rvThree.setAdapter(adapterThree);

                adapterFour = new ChannelAdapter(getActivity(), channelListFour);
                rvFour.setAdapter(adapterFour);

                // "msgs_home" is read first; if it is missing or empty, "kelima" to "kelapan" are
                // still read.
                try {
                    // The third block, parsed afresh like the second, covers the message and rows
                    // five to eight.
                    JSONObject mainJson = new JSONObject(result);
                    JSONObject jsonObject = mainJson.getJSONObject("STREAME");
                    JSONArray jsonArray = jsonObject.optJSONArray("msgs_home");
                    JSONObject objJson = jsonArray == null ? null : jsonArray.optJSONObject(0);
                    if (objJson != null) {
                        // getString throws if the first message object lacks "msg" or "url", and
                        // that also skips rows five to eight.
                        msgText = objJson.getString("msg");
                        msgUrl = objJson.getString("url");
                    }

                    // Rows five to eight use the same entry format as rows one to four, and a
                    // failure in one array leaves the later ones empty.
                    JSONArray jsonArray5 = jsonObject.getJSONArray("kelima");
                    for (int i = 0; i < jsonArray5.length(); i++) {
                        objJson = jsonArray5.getJSONObject(i);
                        Channel channel = new Channel();
                        channel.setId(objJson.getInt("id"));
                        channel.setTitle(objJson.getString("channel_title"));
                        channel.setRating(objJson.getString("channel_rating"));
                        channel.setCounter(objJson.getString("Counter"));
                        channel.setThumbnail(objJson.getString("channel_thumbnail"));
                        channelListFive.add(channel);
                    }

                    JSONArray jsonArray6 = jsonObject.getJSONArray("keenam");
                    for (int i = 0; i < jsonArray6.length(); i++) {
                        objJson = jsonArray6.getJSONObject(i);
                        Channel channel = new Channel();
                        channel.setId(objJson.getInt("id"));
                        channel.setTitle(objJson.getString("channel_title"));
                        channel.setRating(objJson.getString("channel_rating"));
                        channel.setCounter(objJson.getString("Counter"));
                        channel.setThumbnail(objJson.getString("channel_thumbnail"));
                        channelListSix.add(channel);
                    }

                    JSONArray jsonArray7 = jsonObject.getJSONArray("ketujuh");
                    for (int i = 0; i < jsonArray7.length(); i++) {
                        objJson = jsonArray7.getJSONObject(i);
                        Channel channel = new Channel();
                        channel.setId(objJson.getInt("id"));
                        channel.setTitle(objJson.getString("channel_title"));
                        channel.setRating(objJson.getString("channel_rating"));
                        channel.setCounter(objJson.getString("Counter"));
                        channel.setThumbnail(objJson.getString("channel_thumbnail"));
                        channelListSeven.add(channel);
                    }

                    JSONArray jsonArray8 = jsonObject.getJSONArray("kelapan");
                    for (int i = 0; i < jsonArray8.length(); i++) {
                        objJson = jsonArray8.getJSONObject(i);
                        Channel channel = new Channel();
                        channel.setId(objJson.getInt("id"));
                        channel.setTitle(objJson.getString("channel_title"));
                        channel.setRating(objJson.getString("channel_rating"));
                        channel.setCounter(objJson.getString("Counter"));
                        channel.setThumbnail(objJson.getString("channel_thumbnail"));
                        channelListEight.add(channel);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }


                // Set unconditionally after the third block, so rows five to eight get an adapter
                // for any non-empty result, even when their lists are empty.
                adapterFive = new ChannelAdapter(getActivity(), channelListFive);
                rvFive.setAdapter(adapterFive);

                adapterSix = new ChannelAdapter(getActivity(), channelListSix);
                rvSix.setAdapter(adapterSix);

                adapterSeven = new ChannelAdapter(getActivity(), channelListSeven);
                rvSeven.setAdapter(adapterSeven);

                adapterEight = new ChannelAdapter(getActivity(), channelListEight);
                rvEight.setAdapter(adapterEight);

            } else {
                // Reached only for a null or empty download result. Malformed JSON does not reach
                // this toast; it leaves sections empty with no message.
                TastyToast.makeText(getActivity(), getString(R.string.nodata), TastyToast.LENGTH_LONG, TastyToast.ERROR);
            }
        }
    }
}
