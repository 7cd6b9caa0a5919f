/*
 * Collects a vehicle, a driver, from, via and to places, a client text and planned start and end
 * times, then posts them as a new trip. onCreate starts the vehicle and crew fetches with the
 * stored telematics key. Their replies fill vehicleList and crewList, which back the two picker
 * dialogs. Place picks return through onActivityResult, keyed by request code, and time picks
 * return through setPlanned. clickCreateButton checks the choices in a fixed order, builds the
 * request from them, and closes the screen when createResponseSuccess arrives.
 */
package com.ralrerel.iocl.activities.telematics;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.widget.Autocomplete;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;
import com.ralrerel.iocl.R;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.DateTimeClear;
import com.ralrerel.iocl.interfaces.networkcallbackhandler.telematics.VehicleNumberAndDriverNameCallBackHandler;
import com.ralrerel.iocl.model.telematicsmodel.CrewData;
import com.ralrerel.iocl.model.telematicsmodel.VehicleData;
import com.ralrerel.iocl.model.telematicsmodel.createtrip.CreateTripRequest;
import com.ralrerel.iocl.networkcallhandler.telematics.VehicleNumberAndDriverNameNetworkCallBackhandler;
import com.ralrerel.iocl.preference.PreferenceManager;
import com.ralrerel.iocl.utils.DateAndTimePickerDialog;
import com.ralrerel.iocl.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Creates a trip for a vehicle of the REST ("asl") telematics service: the vehicle and the driver
 * are picked from the service's vehicles and crew lists, the from / via / to places from the
 * Places autocomplete, and the planned start and end from the date-and-time picker (no earlier
 * than now). Create posts the trip; the screen closes when the reply's msg is "SUCCESS".
 * Extra in: "vehiclenumber", which preselects that vehicle once the list has arrived.
 */
public class CreateTripActivity extends AppCompatActivity implements VehicleNumberAndDriverNameCallBackHandler, DateTimeClear {
    public static final String TAG = CreateTripActivity.class.getSimpleName();
    /**
     * These request codes tell onActivityResult which location field a returned place fills.
     */
    private static final int REQUEST_FROM = 101, REQUEST_VIA = 102, REQUEST_TO = 103;

    @BindView(R.id.select_vehicle_tv)
    public TextView mSelectVehicleTv;
    @BindView(R.id.location_from_text)
    public TextView mLocationFromText;
    @BindView(R.id.location_via_text)
    public TextView mLocationViaText;
    @BindView(R.id.location_to_text)
    public TextView mLocationToText;
    @BindView(R.id.select_driver_text)
    public TextView mSelectDriverText;
    @BindView(R.id.client_et)
    public EditText mClientEt;
    @BindView(R.id.planned_start_time_tv)
    public TextView mPlannedStartTimeTv;
    @BindView(R.id.planned_end_time_tv)
    public TextView mPlannedEndTimeTv;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    /**
     * The colour int is injected by ButterKnife.bind, so it is only valid after bind runs in
     * onCreate.
     */
    @BindColor(R.color.action_bar_title_color)
    int action_bar_title_color;

    private VehicleNumberAndDriverNameNetworkCallBackhandler networkCallBackhandler;
    private PreferenceManager preferenceManager;
    /**
     * Both lists stay empty until their replies arrive; until then the pickers only show a toast.
     */
    private final List<VehicleData> vehicleList = new ArrayList<>();
    private final List<CrewData> crewList = new ArrayList<>();
    /**
     * The selections stay null until they are chosen, and clickCreateButton refuses to send while
     * any required one is null. viaPlace is optional.
     */
    private VehicleData selectedVehicle;
    private CrewData selectedDriver;
    private Place fromPlace, viaPlace, toPlace;
    private Calendar plannedStart, plannedEnd;
    private String requestedVehicleNumber;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_trip);
        // bind must come before setSupportActionBar and the title, because it fills both toolbar
        // and action_bar_title_color.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(Html.fromHtml("<font color=" + action_bar_title_color + ">"
                    + getString(R.string.create_trip) + "</font>"));
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        preferenceManager = PreferenceManager.getInstance();
        requestedVehicleNumber = getIntent().getStringExtra("vehiclenumber");
        if (requestedVehicleNumber != null) {
            // Only the text is set here; selectedVehicle stays null until the vehicles reply
            // contains a matching number, so Create reports "select vehicle" until then.
            mSelectVehicleTv.setText(requestedVehicleNumber);
        }
        networkCallBackhandler = new VehicleNumberAndDriverNameNetworkCallBackhandler(this);
        // Both requests use the same key, and their replies may arrive in either order through
        // this activity's callback methods.
        networkCallBackhandler.getVehiclesApi(preferenceManager.getTelematicsKey());
        networkCallBackhandler.getCrewApi(preferenceManager.getTelematicsKey());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void clickSelectVehicle() {
        clickVehicleSpinner();
    }

    public void clickVehicleSpinner() {
        if (vehicleList.isEmpty()) {
            ToastUtils.showShortToast(this, getString(R.string.no_vehicles_found));
            return;
        }
        // names[i] matches vehicleList index i, so the dialog's which index maps straight back to
        // the vehicle.
        String[] names = new String[vehicleList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = vehicleList.get(i).getVehicleNo();
        }
        // A choice here replaces any vehicle that was preselected from the extra.
        new AlertDialog.Builder(this).setTitle(R.string.select_vehicle).setItems(names, (d, which) -> {
            selectedVehicle = vehicleList.get(which);
            mSelectVehicleTv.setText(selectedVehicle.getVehicleNo());
        }).show();
    }

    public void clickDriverNameLL() {
        clickDriverSpinner();
    }

    /** Runs before clickDriverSpinner on the same tap: closes the keyboard the client field opened. */
    public void clickSelectDriverImage() {
        mClientEt.clearFocus();
    }

    public void clickDriverSpinner() {
        if (crewList.isEmpty()) {
            ToastUtils.showShortToast(this, getString(R.string.no_driver_found));
            return;
        }
        String[] names = new String[crewList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = crewList.get(i).getCrewName();
        }
        new AlertDialog.Builder(this).setTitle(R.string.select_driver).setItems(names, (d, which) -> {
            selectedDriver = crewList.get(which);
            mSelectDriverText.setText(selectedDriver.getCrewName());
        }).show();
    }

    public void clickLocationFromText() {
        openPlaces(REQUEST_FROM);
    }

    public void clickLocationVaiText() {
        openPlaces(REQUEST_VIA);
    }

    public void clickLocationToText() {
        openPlaces(REQUEST_TO);
    }

    private void openPlaces(int requestCode) {
        // Only the name and the coordinates are requested; clickCreateButton reads getLatLng, so
        // LAT_LNG must stay in this list.
        List<Place.Field> fields = Arrays.asList(Place.Field.NAME, Place.Field.LAT_LNG);
        Intent intent = new Autocomplete.IntentBuilder(AutocompleteActivityMode.FULLSCREEN, fields).setCountry("IN").build(this);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick keeps the previous place and its text.
        if (resultCode != RESULT_OK) {
            return;
        }
        Place place = Autocomplete.getPlaceFromIntent(data);
        if (place == null) {
            return;
        }
        // Any other request code is ignored.
        if (requestCode == REQUEST_FROM) {
            fromPlace = place;
            mLocationFromText.setText(place.getName());
        } else if (requestCode == REQUEST_VIA) {
            viaPlace = place;
            mLocationViaText.setText(place.getName());
        } else if (requestCode == REQUEST_TO) {
            toPlace = place;
            mLocationToText.setText(place.getName());
        }
    }

    public void clickClientEt(View view) {
        view.requestFocus();
    }

    public void clickPlannedStartTimeTv() {
        showPicker(true);
    }

    public void clickPlannedEndTimeTv() {
        showPicker(false);
    }

    private void showPicker(boolean start) {
        // A fresh Calendar per dialog, starting at now, so the start and end times never share an
        // instance. The date listener sets the day, and the time listener sets the hour and
        // minute, zeroes the seconds and then reports the result.
        final Calendar chosen = Calendar.getInstance();
        DateAndTimePickerDialog dialog = new DateAndTimePickerDialog();
        dialog.setListener((view, year, month, day) -> chosen.set(year, month, day),
                (view, hour, minute) -> {
                    chosen.set(Calendar.HOUR_OF_DAY, hour);
                    chosen.set(Calendar.MINUTE, minute);
                    chosen.set(Calendar.SECOND, 0);
                    // The value is stored only once a time is picked; a dialog closed after
                    // picking just a date leaves the previous planned time in place.
                    setPlanned(start, chosen);
                }, this, TAG);
        dialog.setSelectedMonthAndYear(start ? mPlannedStartTimeTv.getText().toString() : mPlannedEndTimeTv.getText().toString());
        dialog.show(getSupportFragmentManager(), TAG);
    }

    /** The picker's result: the planned start (start true) or end, shown as "dd/MM/yyyy h:mm a". */
    public void setPlanned(boolean start, Calendar chosen) {
        // Locale.ENGLISH keeps the AM/PM marker in English on any device; for example, 14:05 shows
        // as "2:05 PM".
        String text = new java.text.SimpleDateFormat("dd/MM/yyyy h:mm a", java.util.Locale.ENGLISH).format(chosen.getTime());
        if (start) {
            plannedStart = chosen;
            mPlannedStartTimeTv.setText(text);
        } else {
            plannedEnd = chosen;
            mPlannedEndTimeTv.setText(text);
        }
    }

    @Override
    public void dateTimeClear() {
    }

    public void clickCreateButton() {
        // The checks run in order and only the first failure is shown. For example, with no
        // vehicle and no driver, only "select vehicle" appears.
        String error = null;
        if (selectedVehicle == null) {
            error = getString(R.string.select_vehicle);
        } else if (selectedDriver == null) {
            error = getString(R.string.select_driver);
        } else if (fromPlace == null || toPlace == null) {
            error = getString(R.string.select_from_and_to_location);
        } else if (plannedStart == null || plannedEnd == null) {
            error = getString(R.string.select_planned_start_and_end_time);
        } else if (!plannedEnd.after(plannedStart)) {
            error = getString(R.string.end_time_should_be_greater_than_start_time);
        }
        if (error != null) {
            ToastUtils.showShortToast(this, error);
            return;
        }
        // Times go out as whole epoch seconds, so 90_500 ms becomes 90. Only the name of the via
        // place is sent, or null when none was chosen, and the client text is trimmed and may be
        // empty.
        CreateTripRequest request = new CreateTripRequest(selectedDriver.getCrewId(), mClientEt.getText().toString().trim(),
                fromPlace.getName(), fromPlace.getLatLng().latitude, fromPlace.getLatLng().longitude,
                viaPlace == null ? null : viaPlace.getName(),
                toPlace.getName(), toPlace.getLatLng().latitude, toPlace.getLatLng().longitude,
                plannedStart.getTimeInMillis() / 1000, plannedEnd.getTimeInMillis() / 1000);
        // The vehicle is identified by its id, turned into a string, while the driver goes inside
        // the request by crew id.
        networkCallBackhandler.createTripApi(preferenceManager.getTelematicsKey(), String.valueOf(selectedVehicle.getVehicleId()), request);
    }

    @Override
    public void getVehiclesResponse(List<VehicleData> vehicleData) {
        // Each reply replaces the whole list rather than adding to it.
        vehicleList.clear();
        vehicleList.addAll(vehicleData);
        // The number match ignores case, and the last matching vehicle wins. With no extra,
        // requestedVehicleNumber is null, equalsIgnoreCase returns false and nothing is
        // preselected.
        for (VehicleData vehicle : vehicleList) {
            if (vehicle.getVehicleNo() != null && vehicle.getVehicleNo().equalsIgnoreCase(requestedVehicleNumber)) {
                selectedVehicle = vehicle;
            }
        }
    }

    @Override
    public void getVehiclesFailureResponse(String message, boolean isSessionExpired) {
        // On an expired session a fixed text replaces the server's message.
        ToastUtils.showShortToast(this, isSessionExpired ? getString(R.string.session_expired) : message);
    }

    @Override
    public void getCrewResponse(List<CrewData> crewData) {
        crewList.clear();
        crewList.addAll(crewData);
    }

    @Override
    public void getCrewFailureResponse(String message, boolean isSessionExpired) {
        ToastUtils.showShortToast(this, isSessionExpired ? getString(R.string.session_expired) : message);
    }

    @Override
    public void createResponseSuccess(String message) {
        // The server's message is not shown; a fixed text is shown and the screen closes.
        ToastUtils.showShortToast(this, getString(R.string.trip_created_successfully));
        finish();
    }

    @Override
    public void createResponseFailure(String message, boolean isSessionExpired) {
        ToastUtils.showShortToast(this, isSessionExpired ? getString(R.string.session_expired) : message);
    }
}
