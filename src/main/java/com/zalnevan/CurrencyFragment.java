/*
 * Converts an amount between two currencies picked from flag images bundled in the app's
 * "currency" assets folder. getData builds the currency list from those asset file names. The from
 * and to indexes held in MyApps choose the two sides shown, and the rate is read as info.quote
 * from the JSON text kept in result_currancy. Tapping either side opens a searchable dialog;
 * picking a row stores that side's index and code in MyApps, CurrancyApi fetches a new response in
 * the background, and updateMyData then redraws labels, flags and the answer. onActivityResult
 * rebuilds a second list of selected currencies from a bracketed flag string in MyApps.
 */
package com.zalnevan;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Ads.ExitInterface;
import com.Ads.InterstitialAds;
import com.Ads.NativeAds;
import com.pelrezo.gstcalculator.Levis;
import com.pelrezo.gstcalculator.MainActivity;
import com.pelrezo.gstcalculator.MyApps;
import com.pelrezo.gstcalculator.R;
import com.bumptech.glide.Glide;
import com.google.Helper;
import com.google.Utilty;
import com.model.Country;
import com.model.CountryUtility;
import com.model.MyCurrencyModel;
import com.model.WidgetModel;

import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONObject;

public class CurrencyFragment extends Fragment {
    View view;
    private final boolean is_delete = false;
    ImageView from_image, to_image;
    ImageView switch_country;
    Dialog dialog, dialog_loder;
    RecyclerView recyclerView;
    EditText answer, Amount_edit;
    RecyclerView.LayoutManager layoutManager;
    SelectedAdepter selectedAdepter;
    RecyclerView selected_recycle;
    TextView from_currancy_label, to_currancy_label, last_update;
    RelativeLayout layout_from, layout_to, progress;
    LinearLayout layout;
    String fromImageUrl;
    public ArrayList<String> listImages;
    String toImageUrl;
    Animation animation;
    DailogAdapter dilog_adapter;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    ProgressDialog progressDialog;
    public SharedPreferences sharedpreferences;
    List<String> saved_currancy = new ArrayList<>();
    String selected_from_str = "", selected_to_str = "", to_img_uri = "";
    ArrayList<MyCurrencyModel> currencyModelArrayList = new ArrayList<>();
    ArrayList<MyCurrencyModel> tempArrayList = new ArrayList<>();
    ArrayList<MyCurrencyModel> selectArrayList = new ArrayList<>();

    public static CountryUtility countryUtility;
    /**
     * Raw JSON of the latest rate response, shared with MainActivity. onCreateView copies it from
     * there and CurrancyApi writes it back to both places. Every rate read parses this string.
     */
    public static String result_currancy = "";
    ArrayAdapter<CountryUtility> adapter;
    FrameLayout frameLayout;
    int change = 0;
    String flagPathUS, flagPathIN;
    FrameLayout googleNativeAdLayout;
    /**
     * Last quote parsed from result_currancy. It stays 0 until a parse succeeds, so an amount of 1
     * then shows "0.0".
     */
    double rate;
    List<Country> country_data = new ArrayList<>();
    List<Country> dilog_country_data = new ArrayList<>();
    boolean flag_label = false;
    DecimalFormat formater = new DecimalFormat("############.######");
    /**
     * Shared instance whose ad and subscription flags decide whether the native ad slot is loaded
     * and shown.
     */
    Levis levis = Levis.getInstance();
    public CurrencyFragment() {
    }

    Timer timer;

    WidgetModel widgetModel;
    private FrameLayout ad_layout;

    String from_img_uri = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Binds the views, installs the input guards and click handlers, and fills the screen with
        // setMyNewData(false) only when a network is available. Offline, the views stay unfilled
        // and only a toast appears.
        view = inflater.inflate(R.layout.currency_main, container, false);
        result_currancy = MainActivity.result_currancy;
        sharedpreferences = getActivity().getSharedPreferences("MyPrefsSubscription", Context.MODE_PRIVATE);
        progress = view.findViewById(R.id.progress_layout);
        editTextFrom =  view.findViewById(R.id.country_from);
        editTextTo =  view.findViewById(R.id.country_to);
        last_update = view.findViewById(R.id.time);
        from_currancy_label = view.findViewById(R.id.from_currancy_label);
        to_currancy_label =  view.findViewById(R.id.to_currancy_label);
        Amount_edit =  view.findViewById(R.id.amount);
        answer =  view.findViewById(R.id.answer);
        switch_country =  view.findViewById(R.id.switch_btn);
        switch_country.setEnabled(false);
        switch_country.setClickable(false);
        animation = AnimationUtils.loadAnimation(getActivity(), R.anim.rotation);
        from_image =  view.findViewById(R.id.from_image);
        to_image =  view.findViewById(R.id.to_image);
        layout_from =  view.findViewById(R.id.relative_country_from);
        layout_to =  view.findViewById(R.id.relative_country_to);
        selected_recycle =  view.findViewById(R.id.country_selected_list);

        layoutManager = new LinearLayoutManager(getActivity());
        selected_recycle.setLayoutManager(layoutManager);
        frameLayout = view.findViewById(R.id.frame_home);

        last_update.setVisibility(View.GONE);
        // googleNativeAdLayout is looked up only when one of the two ad flags is set; otherwise it
        // stays null. onResume repeats the same check before touching it.
        if (levis.isAdxAd || levis.isGoogleAd) {
            googleNativeAdLayout = view.findViewById(R.id.fl_adplaceholder);
            NativeAds.getAds().load(getActivity(), googleNativeAdLayout);
        }

        // Preloads an exit interstitial; nothing needs to happen when it is dismissed.
        InterstitialAds.getAds().loadAdExit(requireActivity(), new ExitInterface() {
            @Override
            public void onAdDismiss() {

            }
        });

        Amount_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Text that begins with a dot is cleared whole, so an entry such as ".5" is never
                // kept and the user has to type the leading 0.
                if (s.toString().startsWith(".")) {
                    Amount_edit.getText().clear();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        answer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Same leading-dot guard as on the amount field, applied to the result field.
                if (s.toString().startsWith(".")) {
                    answer.getText().clear();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        selected_recycle.setItemAnimator(new DefaultItemAnimator());
        selected_recycle.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayout.VERTICAL));


        // When the amount text contains a space, the cursor is placed just before its last
        // character. For example, "1 0" has length 3, so the cursor goes to 2.
        Amount_edit.setOnClickListener(v -> {
            if (Amount_edit.getText().toString().contains(" ")) {
                Amount_edit.setSelection(Amount_edit.getText().toString()
                        .length() - 1);
                Amount_edit.setFocusable(true);
            }
        });

        layout_from.setOnClickListener(view -> {

            if (Utilty.isNetworkAvailable(getActivity())) {
                // choosingSide records which side the dialog is for: 1 means "from", 2 means
                // "to". DailogAdapter reads it when a row is tapped.
                choosingSide = 1;
                // The list is only filled by setMyNewData, which runs at creation only when
                // online. If that step was skipped, the list is still empty and the user is asked
                // to restart.
                if (currencyModelArrayList.size() > 0) {
                    openCountryList();
                } else {
                    Toast.makeText(getActivity(), "Please restart application", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Internet not avilable", Toast.LENGTH_SHORT).show();
            }
        });
        layout_to.setOnClickListener(view -> {
            if (Utilty.isNetworkAvailable(getActivity())) {
                // Same flow as the "from" side, but marks the dialog as choosing the "to"
                // currency.
                choosingSide = 2;
                if (currencyModelArrayList.size() > 0) {
                    openCountryList();
                } else {
                    Toast.makeText(getActivity(), "Please restart application", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "Internet not avilable", Toast.LENGTH_SHORT).show();
            }
        });

        if (Utilty.isNetworkAvailable(getActivity()))
            setMyNewData(false);
        else
            Toast.makeText(getActivity(), "Internet not avilable", Toast.LENGTH_SHORT).show();
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer if one was set and clears the reference.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Mirrors the check in onCreateView, so googleNativeAdLayout has been found whenever this
        // branch runs. For subscribers the slot is hidden; otherwise it is shown.
        if (levis.isGoogleAd || levis.isAdxAd) {

            if (Levis.getInstance().isSubscribe) {
                googleNativeAdLayout.setVisibility(View.GONE);
            } else {
                try {
                    googleNativeAdLayout.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    Log.e("MyErrorIDKey", "onResume: " + e.getMessage());
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 201 with result code 100 is handled. MyApps.getMark() holds a list
        // printed like "[0, 1, 0]". The brackets and spaces are stripped and the rest is split on
        // commas, giving one entry per currency.
        if (requestCode == 201) {
            if (resultCode == 100) {
                if (!MyApps.getMark().equals("")) {
                    String ids = MyApps.getMark();
                    ids = ids.replace("[", "");//remove the left bracket
                    ids = ids.replace("]", "");//remove the right bracket
                    ids = ids.replace(" ", "");
                    String[] stringArrayid = ids.split(",");
                    selectArrayList.clear();
                    for (int i = 0; i < currencyModelArrayList.size(); i++) {
                        // Entry k says whether the currency with asset index k is selected. With
                        // "[0, 1, 0]" only the model whose index is 1 is added. The string needs
                        // at least as many entries as there are currencies, or this lookup throws.
                        if (stringArrayid[currencyModelArrayList.get(i).getIndex()].equals("1")) {
                            selectArrayList.add(currencyModelArrayList.get(i));
                        }
                    }
                    // A new adapter is built over the refilled list each time a result arrives.
                    selectedAdepter = new SelectedAdepter(selectArrayList, getActivity());
                    selected_recycle.setAdapter(selectedAdepter);
                }
            }
        }
    }

    /**
     * Amount that the rate is multiplied by. It starts at 1, so the first answer equals the quote
     * itself. The amount watcher in setMyNewData replaces it with each parsed entry.
     */
    double initialValue = 1;

    /**
     * Builds the currency models twice, so currencyModelArrayList and tempArrayList are separate
     * lists with equal content. With newUpdate set, it only re-reads the rate, refreshes the
     * answer and stamps the time. Otherwise it also fills both sides from MyApps, sets the amount
     * and attaches the watcher that recomputes the answer on each edit.
     */
    private void setMyNewData(boolean newUpdate) {
        // getData also sets the default MyApps indexes when none are stored, so it has to run
        // before the MyApps.getFrom() lookups below.
        currencyModelArrayList = getData();
        tempArrayList = getData();
        if (newUpdate) {
            try {
                // A response whose success is false leaves rate and answer as they were; a parse
                // failure is only logged.
                JSONObject object = new JSONObject(result_currancy);
                if (object.getBoolean("success")) {
                    rate = object.getJSONObject("info").getDouble("quote");
                    String ans = "" + (initialValue * rate);
                    answer.setText(ans);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (selectedAdepter != null) {
                selectedAdepter.notifyDataSetChanged();
            }
            // Seconds since the epoch; getDateCurrentTimeZone multiplies them back to
            // milliseconds.
            Long tsLong = System.currentTimeMillis() / 1000;
            String t = getDateCurrentTimeZone(tsLong);
            last_update.setText("Last Update: " + t);
            return;
        }
        // getFrom and getTo are positions in the asset listing. They index the freshly built list,
        // which is in the same order.
        String name = getName(currencyModelArrayList.get(MyApps.getFrom()).getName());
        String flag = getFlagUrl(currencyModelArrayList.get(MyApps.getFrom()).getFlag());

        String name2 = getName(currencyModelArrayList.get(MyApps.getTo()).getName());
        String flag2 = getFlagUrl(currencyModelArrayList.get(MyApps.getTo()).getFlag());

        editTextFrom.setText(name);
        editTextTo.setText(name2);

        // Both flags are opened in one try-with-resources. If either asset fails to open, neither
        // image is set.
        try (InputStream fromStream = getActivity().getAssets().open("currency/" + flag);
             InputStream toStream = getActivity().getAssets().open("currency/" + flag2)) {
            from_image.setImageDrawable(Drawable.createFromStream(fromStream, null));
            to_image.setImageDrawable(Drawable.createFromStream(toStream, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The code labels come from the asset file names, so "currency_India_inr.png" shows "INR".
        from_currancy_label.setText(getCode(currencyModelArrayList.get(MyApps.getFrom()).getFlag()));
        to_currancy_label.setText(getCode(currencyModelArrayList.get(MyApps.getTo()).getFlag()));

        // This is set before the recomputing watcher below is attached, so setting the text here
        // does not trigger a recomputation.
        Amount_edit.setText("" + initialValue);

        try {
            JSONObject object = new JSONObject(result_currancy);
            if (object.getBoolean("success")) {
                rate = object.getJSONObject("info").getDouble("quote");
                String ans = "" + (initialValue * rate);
                answer.setText(ans);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Long tsLong = System.currentTimeMillis() / 1000;
        String t = getDateCurrentTimeZone(tsLong);
        last_update.setText("Last Update: " + t);
        Amount_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Empty or blank text leaves initialValue and the answer unchanged. For example,
                // typing 250 with a rate of 82.5 gives the answer "20625.0".
                if (Amount_edit.getText().toString().trim().length() > 0) {
                    initialValue = Double.parseDouble(Amount_edit.getText().toString().trim());
                    String ans = "" + (initialValue * rate);
                    answer.setText(ans);

                    // Rebinds the selected-currency rows after the amount changes.
                    if (selectedAdepter != null) {
                        selectedAdepter.notifyDataSetChanged();
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Runs after CurrancyApi finishes. It redraws both sides from the MyApps indexes like
     * setMyNewData, but keeps initialValue, the amount text and the existing watcher, then
     * recomputes the answer from the new response.
     */
    private void updateMyData() {

        String name = getName(currencyModelArrayList.get(MyApps.getFrom()).getName());
        String flag = getFlagUrl(currencyModelArrayList.get(MyApps.getFrom()).getFlag());

        String name2 = getName(currencyModelArrayList.get(MyApps.getTo()).getName());
        String flag2 = getFlagUrl(currencyModelArrayList.get(MyApps.getTo()).getFlag());

        editTextFrom.setText(name);
        editTextTo.setText(name2);

        try (InputStream fromStream = getActivity().getAssets().open("currency/" + flag);
             InputStream toStream = getActivity().getAssets().open("currency/" + flag2)) {
            from_image.setImageDrawable(Drawable.createFromStream(fromStream, null));
            to_image.setImageDrawable(Drawable.createFromStream(toStream, null));
        } catch (Exception e) {
            e.printStackTrace();
        }
        from_currancy_label.setText(getCode(currencyModelArrayList.get(MyApps.getFrom()).getFlag()));
        to_currancy_label.setText(getCode(currencyModelArrayList.get(MyApps.getTo()).getFlag()));


        try {
            // An empty result_currancy, which CurrancyApi stores on failure, makes the JSONObject
            // constructor throw and lands in the catch below. A response that parses but lacks
            // success true keeps the earlier rate and answer.
            JSONObject object = new JSONObject(result_currancy);
            if (object.getBoolean("success")) {
                rate = object.getJSONObject("info").getDouble("quote");
                String ans = "" + (initialValue * rate);
                answer.setText(ans);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // No response for this pair: the previous rate is not kept, and the user is told.
            rate = 0;
            answer.setText("");
            Toast.makeText(getActivity(), "Rate not available", Toast.LENGTH_SHORT).show();
        }
        if (selectedAdepter != null) {
            selectedAdepter.notifyDataSetChanged();
        }
    }

    /**
     * Takes seconds since the epoch, turns them into milliseconds for Calendar, and formats them
     * in the device's default time zone with the pattern "EEE, d MMM yyyy HH:mm:ss": short day
     * name, day, short month name, four-digit year and 24-hour time. If formatting throws, it
     * returns "".
     */
    public String getDateCurrentTimeZone(long timestamp) {
        try {
            Calendar calendar = Calendar.getInstance();
            TimeZone tz = calendar.getTimeZone();
            calendar.setTimeInMillis(timestamp * 1000);
            SimpleDateFormat sdf = new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss");
            sdf.setTimeZone(tz);//set time zone.
            String localTime = sdf.format(calendar.getTime());

            return localTime;

        } catch (Exception e) {
        }
        return "";
    }


    /**
     * Returns its argument unchanged. Callers use the result as a file name under currency/ in the
     * assets.
     */
    private String getFlagUrl(String flag) {
        return flag;
    }

    private String getName(String name) {
        return capitalize(name);
    }

    /**
     * Each run of letters becomes an upper-case first letter followed by lower-case letters,
     * because the pattern is case-insensitive. Other characters, such as the spaces getData puts
     * into names, pass through unchanged. For example, "united states" becomes "United States" and
     * "uSD" becomes "Usd".
     */
    private String capitalize(String str) {
        StringBuffer s = new StringBuffer();
        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(str);
        while (m.find()) {
            m.appendReplacement(s, m.group(1).toUpperCase()
                    + m.group(2).toLowerCase());
        }
        return m.appendTail(s).toString();
    }

    // Asset names look like "currency_<Country>_<code>.<ext>"; returns the upper-cased code.
    private String getCode(String name) {
        // Splitting "currency_India_inr.png" on "_" gives "currency", "India" and "inr.png". The
        // text before the last dot of the third part is "inr", which is returned as "INR". A name
        // with fewer than three parts, or with no dot in the third part, throws.
        String[] arrsplit = name.split("_");
        return arrsplit[2].trim().substring(0, arrsplit[2].lastIndexOf(".")).toUpperCase();
    }

    /**
     * Lists the asset file names under currency/ in the order AssetManager returns them, keeps
     * them in listImages, and makes one model per file. Each model's index is its position in that
     * listing, and its flag is the full file name.
     */
    private ArrayList<MyCurrencyModel> getData() {
        ArrayList<MyCurrencyModel> arrayList = new ArrayList<>();
        String[] images = new String[0];
        try {
            images = requireContext().getAssets().list("currency");
            Log.e("listImages length: ", images.length + "");

            listImages = new ArrayList<String>();
            for (int i = 0; i < images.length; i++) {
                listImages.add(images[i]);
                Log.e("Images : ", images[i] + "");
            }
            for (String image : images) {

            }
            Log.e("listImages : ", listImages.size() + "");
        } catch (IOException e) {
            e.printStackTrace();
        }


        for (int i = 0; i < listImages.size(); i++) {
            String imagePath = listImages.get(i);

            // 777 means no selection stored yet: default to USD -> INR
            if (MyApps.getFrom() == 777) {
                if (imagePath.contains("currency_United2States_usd")) {
                    MyApps.setFrom(i);
                }
                if (imagePath.contains("currency_India_inr")) {
                    MyApps.setTo(i);
                }
            }

            // The name is the text between the first and second underscores, with every "2" turned
            // into a space. For example, "currency_United2States_usd.png" gives "United States".
            String imageName = imagePath.split("_")[1];
            imageName = imageName.replace("2", " ");
            Log.e("country name : ", imageName + "");

            MyCurrencyModel currencyModel = new MyCurrencyModel();
            currencyModel.setName(imageName);
            currencyModel.setFlag(imagePath);
            currencyModel.setIndex(i);
            arrayList.add(currencyModel);
        }
        return arrayList;
    }

    TextView editTextFrom, editTextTo;
    /**
     * layout_from and layout_to set this to 1 or 2 before opening the dialog.
     */
    int choosingSide = 0;

    /**
     * Builds a fresh dialog on each call and shows every currency through a new DailogAdapter. The
     * search box re-filters on each keystroke, and the window spans the full width with a height
     * that wraps its content.
     */
    void openCountryList() {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.country_list_view_dialog);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        recyclerView = dialog.findViewById(R.id.country_list);
        EditText editText = dialog.findViewById(R.id.search);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // tempArrayList backs the adapter, so it is reset to the full list before the adapter is
        // made. filter later clears and refills this same list.
        tempArrayList.clear();
        tempArrayList.addAll(currencyModelArrayList);

        if (currencyModelArrayList.size() != 0) {
            dilog_adapter = new DailogAdapter(tempArrayList, getActivity());
            recyclerView.setAdapter(dilog_adapter);
        }

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String s1 = editText.getText().toString().trim();
                dilog_adapter.filter(s1);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);
        dialog.show();
    }

    /**
     * Shows the currencies chosen through onActivityResult, one row per model, with its
     * capitalized name and its flag image.
     */
    public class SelectedAdepter extends RecyclerView.Adapter<SelectedAdepter.SelectedViewHolder> {

        Context context;
        List<MyCurrencyModel> selected_list;

        public SelectedAdepter(List<MyCurrencyModel> selected_list, Context context) {
            this.selected_list = selected_list;
            this.context = context;
        }

        @Override
        public SelectedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.selected_row_item, null);
            return new SelectedViewHolder(listItem);
        }

        @Override
        public void onBindViewHolder(SelectedViewHolder holder, int position) {
            holder.selected_textView.setText(getName(selected_list.get(position).getName()));
            Glide.with(context).
                    asBitmap().
                    load("file:///android_asset/currency/" + getFlagUrl(selected_list.get(position).getFlag())).
                    into(holder.selected_imageView);

        }

        @Override
        public int getItemCount() {

            return selected_list.size();
        }

        class SelectedViewHolder extends RecyclerView.ViewHolder {
            public TextView selected_textView;
            public ImageView selected_imageView;
            public EditText currancy_answer;
            public LinearLayout selected_currancy;
            public RelativeLayout layout;

            public SelectedViewHolder(View view) {
                super(view);
                selected_imageView = view.findViewById(R.id.flag);
                selected_textView = view.findViewById(R.id.country_name);
                currancy_answer = view.findViewById(R.id.currancy_amount);
                selected_currancy = view.findViewById(R.id.country_item);
                layout = view.findViewById(R.id.fornt_view);
            }
        }
    }

    /**
     * Lists currencies in the picker dialog. Tapping a row writes that currency's asset index and
     * code to MyApps for the side in choosingSide, starts CurrancyApi and closes the dialog.
     */
    public class DailogAdapter extends RecyclerView.Adapter<DailogAdapter.DilogViewHolder> {
        ArrayList<MyCurrencyModel> datalist;
        Context context;


        public DailogAdapter(ArrayList<MyCurrencyModel> dataList, Context context) {
            this.datalist = dataList;
            this.context = context;

        }

        @Override
        public DilogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.listrowitem, null);
            return new DilogViewHolder(listItem);
        }

        @Override
        public void onBindViewHolder(DilogViewHolder holder, int position) {
            holder.textView.setText(capitalize(datalist.get(position).getName()));
            try {
                String flag = getFlagUrl(datalist.get(position).getFlag());
                // The flag is decoded from assets on every bind. A file that fails to open is only
                // logged, and the image view keeps whatever it showed before.
                try (InputStream stream = getActivity().getAssets().open("currency/" + flag)) {
                    holder.imageView.setImageDrawable(Drawable.createFromStream(stream, null));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            holder.select_currancy.setOnClickListener(view -> {

                if (choosingSide == 1) {
                    // The model's own index is stored, not the row position, so a pick made from a
                    // filtered list still points at the right entry of currencyModelArrayList.
                    MyApps.setFrom(datalist.get(position).getIndex());
                    MyApps.setFromCountry(getCode(datalist.get(position).getFlag()));
                } else if (choosingSide == 2) {
                    MyApps.setTo(datalist.get(position).getIndex());
                    MyApps.setToCountry(getCode(datalist.get(position).getFlag()));
                }

                // The fetch uses the pair just stored; the screen is only redrawn, by
                // updateMyData, once the fetch finishes.
                new CurrancyApi().execute();
                dialog.dismiss();
            });
        }

        @Override
        public int getItemCount() {
            return datalist.size();
        }

        /**
         * Rebuilds tempArrayList from currencyModelArrayList: every entry for an empty query,
         * otherwise only the names that contain the query, ignoring case. For example, "ind" keeps
         * any name containing "Ind". A new adapter over the refilled list replaces the one in the
         * dialog's RecyclerView and becomes dilog_adapter.
         */
        public void filter(String charText) {

            tempArrayList.clear();
            if (charText.length() == 0) {
                for (int i = 0; i < currencyModelArrayList.size(); i++) {
                    tempArrayList.add(currencyModelArrayList.get(i));
                }
            } else {
                for (int i = 0; i < currencyModelArrayList.size(); i++) {
                    if (currencyModelArrayList.get(i).getName().toLowerCase().contains(charText.toLowerCase().trim())) {
                        tempArrayList.add(currencyModelArrayList.get(i));
                    }
                }
            }
            dilog_adapter = new DailogAdapter(tempArrayList, getActivity());
            recyclerView.setAdapter(dilog_adapter);
        }

        class DilogViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;
            public ImageView imageView;
            public LinearLayout select_currancy;

            public DilogViewHolder(View view) {
                super(view);
                imageView = view.findViewById(R.id.flag);
                textView = view.findViewById(R.id.country_name);
                select_currancy = view.findViewById(R.id.country_item);
            }
        }
    }


    /**
     * Fetches the rate for the current MyApps pair off the main thread while a progress dialog is
     * showing. The response body is stored as result_currancy here and in MainActivity. Back on
     * the main thread, it closes the dialog and calls updateMyData.
     */
    public class CurrancyApi extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setMessage("Please wait...");
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {


                OkHttpClient client = new OkHttpClient();
                Request request = new Request.Builder()
                        .url(Helper.decrypt("file", getResources().getString(R.string.gcm_key)) + MyApps.getFromCountry() + "&to=" + MyApps.getToCountry() + "&amount=1")
                        .build();
                okhttp3.Response response = client.newCall(request).execute();
                // The whole body is read as text. An HTTP error status does not throw here, so
                // whatever text came back is stored.
                result_currancy = response.body().string();
                MainActivity.result_currancy = result_currancy;
            } catch (Exception e) {
                e.printStackTrace();
                // On any failure the previous pair's response is dropped, so updateMyData shows no
                // rate for the new pair.
                result_currancy = "";
                MainActivity.result_currancy = result_currancy;
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The progress dialog is dismissed before the redraw; updateMyData then reads the
            // result_currancy this task just stored.
            progressDialog.dismiss();

            updateMyData();
        }
    }


}
