package com.ralrerel.iocl.backend;

import static com.ralrerel.iocl.backend.Backend.Request;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the telematics GraphQL service's tracking side: live device states, trips, drivers,
 * single-device details, travel history, consolidated and category-three reports, activities, and
 * the route-shape post the live map sends. Every answer is computed from the shared Fleet data
 * (its tracks of points) and the operation's variables; the caller is the client whose token the
 * Authorization header carries (else a GraphQL error).
 */
public class TelematicsRoutes {
    private final Backend backend;
    public final Fleet fleet;
    /** The operations answered, in order (what the service's request log would show). */
    public final List<String> served = java.util.Collections.synchronizedList(new ArrayList<>());

    public TelematicsRoutes(Backend backend) {
        this.backend = backend;
        this.fleet = Fleet.of(backend);
        op("getAllDevices", this::allDevices);
        op("getTrips", this::trips);
        op("getDriverDetails", this::driverDetails);
        op("getDetailsofVechicle", this::detailsOfVehicle);
        op("getSingleDevicesDetails", this::singleDevice);
        op("getConsolidatedReport", this::consolidatedReport);
        op("getTravelHistory", this::travelHistory);
        op("getDriverNumberAndSpeedLimit", this::speedLimit);
        op("getCategoryThreeReport", this::categoryThree);
        op("getAllActivitiesByClientLoginId", this::activities);
        op("getRouteDetails", this::routeDetails);
    }

    private void op(String name, Backend.Operation operation) {
        backend.operation(name, (vars, request) -> {
            served.add(name);
            return operation.data(vars, request);
        });
    }

    /** The signed-in client's telematics login id, from the token the request carries. */
    public int client(Request request) {
        LoginRoutes.Customer c = backend.area(LoginRoutes.class).telematicsCustomer(request);
        if (c == null) throw new Backend.GraphQLError("Unauthorized: invalid or expired token");
        return c.telematicsLoginId;
    }

    /** The client's vehicle with that unique id; an error if it is not one of the client's. */
    public Fleet.Vehicle vehicle(Request request, String uniqueId) {
        Fleet.Vehicle v = fleet.vehicle(uniqueId);
        if (v == null || v.clientLoginId != client(request)) throw new Backend.GraphQLError("Device not found: " + uniqueId);
        return v;
    }

    static String str(JsonObject vars, String name) {
        JsonElement e = vars.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static long seconds(JsonObject vars, String name) {
        String value = str(vars, name);
        if (value == null) throw new Backend.GraphQLError(name + " is required");
        try {
            return (long) Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new Backend.GraphQLError(name + " is not a timestamp: " + value);
        }
    }

    static Map<String, Object> object(String typename, Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("__typename", typename);
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            map.put((String) pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The latest state of a device, as getAllDeviceLocations / getDeviceLatestLocation give it. */
    Map<String, Object> state(Fleet.Vehicle v, String typename) {
        Map<String, Object> d = object(typename, "uniqueId", v.uniqueId, "vehicleNumber", v.vehicleNumber,
                "vehicleType", v.vehicleType, "vehicleModel", v.vehicleModel, "vehicleGroups", v.groups);
        Fleet.Point p = v.last();
        if (p == null) {
            d.put("address", "");
            return d;
        }
        boolean offline = fleet.now - p.ts > 6 * 3600;
        d.put("timestamp", String.valueOf(p.ts));
        d.put("latitude", p.lat);
        d.put("longitude", p.lng);
        d.put("speed", p.speed);
        d.put("address", p.address);
        d.put("isOffline", offline);
        d.put("isNoGps", !p.gps);
        d.put("haltStatus", !p.ignition);
        d.put("idlingStatus", p.ignition && p.speed == 0);
        d.put("isOverspeed", p.speed > v.speedLimit);
        d.put("isPrimaryBattery", v.primaryBattery);
        d.put("extBatVol", v.extBatVol);
        return d;
    }

    private Object allDevices(JsonObject vars, Request request) {
        int client = client(request);
        List<Object> devices = new ArrayList<>();
        for (Fleet.Vehicle v : fleet.vehicles(client)) {
            devices.add(state(v, "Device"));
        }
        return Map.of("devices", devices);
    }

    private Object trips(JsonObject vars, Request request) {
        int client = client(request);
        String status = str(vars, "status");
        String device = str(vars, "uniqueDeviceId");
        int limit = vars.has("limit") && !vars.get("limit").isJsonNull() ? vars.get("limit").getAsInt() : 50;
        List<Object> edges = new ArrayList<>();
        for (Fleet.Trip t : fleet.trips(client)) {
            if (status != null && Integer.parseInt(status) != t.status) continue;
            if (device != null && !device.equals(t.vehicle.uniqueId)) continue;
            if (edges.size() >= limit) break;
            String places = "[\"" + Fleet.town(t.fromTown) + "\",\"" + Fleet.town(t.toTown) + "\"]";
            String coordinates = "[{\"lat\":" + Fleet.lat(t.fromTown) + ",\"lng\":" + Fleet.lng(t.fromTown) + "},{\"lat\":"
                    + Fleet.lat(t.toTown) + ",\"lng\":" + Fleet.lng(t.toTown) + "}]";
            Map<String, Object> node = object("Trip", "tripId", t.tripId, "tripName", t.tripName, "status", t.status,
                    "fromTimestamp", String.valueOf(t.from), "toTimestamp", String.valueOf(t.to),
                    "vehicle", object("Vehicle", "vehicleNumber", t.vehicle.vehicleNumber, "uniqueDeviceId", t.vehicle.uniqueId),
                    "route", object("Route", "places", places, "areaName", t.tripName, "placeCoordinates", coordinates));
            edges.add(object("TripEdge", "node", node));
        }
        return Map.of("getAllTrips", object("TripConnection", "edges", edges));
    }

    private Object driverDetails(JsonObject vars, Request request) {
        Fleet.Vehicle v = vehicle(request, str(vars, "uniqueDeviceId"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("getDriverDetails", v.driverName == null ? null : object("DriverDetails", "driverName", v.driverName,
                "contactNumber", v.driverPhone, "license", v.license, "vehicleNumber", v.vehicleNumber));
        return data;
    }

    /** Idle / halt since: when the stretch of that kind that the track ends with began. */
    private Object detailsOfVehicle(JsonObject vars, Request request) {
        Fleet.Vehicle v = vehicle(request, str(vars, "uniqueId"));
        Map<String, Object> d = object("TripDetails", "Driver_Phone_number", v.driverPhone);
        List<Fleet.Session> sessions = Fleet.sessions(v, fleet.now - 2 * 86400, fleet.now);
        if (!sessions.isEmpty()) {
            Fleet.Session last = sessions.get(sessions.size() - 1);
            String since = readable(last.start.ts);
            if (last.kind.equals("idle")) d.put("idle_since", since);
            if (last.kind.equals("halt")) d.put("halt_since", since);
            if (last.kind.equals("running")) d.put("ETA", (int) (Fleet.DRIVE - (fleet.now - last.start.ts)));
        }
        return Map.of("getDetailsofTrips", d);
    }

    public static String readable(long ts) {
        return new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH).format(new Date(ts * 1000));
    }

    private Object singleDevice(JsonObject vars, Request request) {
        Fleet.Vehicle v = vehicle(request, str(vars, "deviceId"));
        Map<String, Object> d = state(v, "DeviceTrackingData");
        Fleet.Point p = v.last();
        if (p != null) {
            d.put("gpsStatus", p.gps ? "A" : "V");
            d.put("satellites", p.satellites);
            d.put("gpsSignal", v.gpsSignal);
            d.put("intBatVol", v.intBatVol);
            d.put("isHA", p.ha);
            d.put("isHB", p.hb);
            d.put("isNoData", false);
        }
        return Map.of("DeviceTrackingData", d);
    }

    /** The category-three figures of a vehicle over [from, to]. */
    Map<String, Object> categoryThreeFields(Fleet.Vehicle v, long from, long to, String typename) {
        Fleet.Totals t = Fleet.totals(v, from, to);
        Map<String, Object> f = object(typename);
        if (t.first == null) {
            return f;
        }
        f.put("startTime", String.valueOf(t.first.ts));
        f.put("startAddress", t.first.address);
        f.put("endTime", String.valueOf(t.last.ts));
        f.put("endAddress", t.last.address);
        f.put("totalDist", t.km);
        f.put("totalRunningTime", t.runningSeconds);
        f.put("totalHaltTime", t.haltSeconds);
        f.put("totalIdlingTime", t.idleSeconds);
        f.put("totalHaCount", t.ha);
        f.put("totalHbCount", t.hb);
        f.put("avgSpeed", t.avgSpeed());
        f.put("maxSpeed", t.maxSpeed);
        f.put("totalOsDist", t.overspeedKm);
        f.put("Number_of_halts", t.halts);
        f.put("totalScore", t.score());
        return f;
    }

    private Object consolidatedReport(JsonObject vars, Request request) {
        client(request);
        Fleet.Vehicle v = vehicle(request, str(vars, "uniqueId"));
        long from = seconds(vars, "start_ts");
        long to = seconds(vars, "end_ts");
        if (to < from) throw new Backend.GraphQLError("end_ts is before start_ts");
        Map<String, Object> report = object("ReportPagination", "categoryThreeFields",
                categoryThreeFields(v, from, to, "CategoryThreeField"), "continue_flag", false, "end_ts", String.valueOf(to));
        return Map.of("report", report);
    }

    private Object categoryThree(JsonObject vars, Request request) {
        Fleet.Vehicle v = vehicle(request, str(vars, "uniqueId"));
        long from = seconds(vars, "start_ts");
        long to = seconds(vars, "end_ts");
        Map<String, Object> r = categoryThreeFields(v, from, to, "CategoryThreeReport");
        Fleet.Totals t = Fleet.totals(v, from, to);
        r.put("Overspeed_count", t.overspeedCount);
        r.put("totalMachineHours", (int) ((t.runningSeconds + t.idleSeconds) / 3600));
        if (t.last != null) r.put("currAddress", t.last.address);
        List<String> haltAddresses = new ArrayList<>();
        List<String> haltLocations = new ArrayList<>();
        List<String> haltedTimes = new ArrayList<>();
        for (Fleet.Session s : Fleet.sessions(v, from, to)) {
            if (!s.kind.equals("halt")) continue;
            haltAddresses.add(s.start.address);
            haltLocations.add(s.start.lat + "," + s.start.lng);
            haltedTimes.add(String.valueOf(s.end.ts - s.start.ts));
        }
        r.put("haltLoc", haltLocations);
        r.put("haltAddresss", haltAddresses);
        r.put("haltedTime", haltedTimes);
        return Map.of("getCategoryThreeReport", r);
    }

    /** The points of [from, to], their distance, and the halts (engine off) that began inside it. */
    private Object travelHistory(JsonObject vars, Request request) {
        Fleet.Vehicle v = vehicle(request, str(vars, "uniqueId"));
        long from = seconds(vars, "from");
        long to = seconds(vars, "to");
        List<Object> points = new ArrayList<>();
        for (Fleet.Point p : Fleet.points(v, from, to)) {
            points.add(object("Point", "ts", String.valueOf(p.ts), "lat", p.lat, "lng", p.lng, "speed", p.speed,
                    "isHA", p.ha, "isHB", p.hb, "address", p.address, "satellites", p.satellites));
        }
        List<String> stopTimes = new ArrayList<>();
        List<String> stopLocations = new ArrayList<>();
        for (Fleet.Session s : Fleet.sessions(v, from, to)) {
            if (s.kind.equals("halt") && s.start.ts > from) {
                stopTimes.add(String.valueOf(s.start.ts));
                stopLocations.add(s.start.lat + "," + s.start.lng);
            }
        }
        Map<String, Object> history = object("TravelHistory", "distanceTravelledKms", Fleet.totals(v, from, to).km,
                "Stop_Count", stopTimes.size(), "Stoppage_Locations", stopLocations, "Stoppage_Times", stopTimes, "points", points);
        return Map.of("getTravelHistory", history);
    }

    private Object speedLimit(JsonObject vars, Request request) {
        Fleet.Vehicle v = vehicle(request, str(vars, "uniqueDeviceId"));
        return Map.of("getConfiguredSpeedLimit", object("SpeedLimit", "Configured_Speed_Limit", v.speedLimit,
                "Phone", v.driverPhone, "email", v.email, "Vehicle_Number", v.vehicleNumber));
    }

    /** DAY / WEEK / MONTH: the last 24 hours / 7 days / 30 days; no period: fromTs..toTs (epoch seconds). */
    private Object activities(JsonObject vars, Request request) {
        int client = client(request);
        String period = str(vars, "period");
        long from;
        long to = fleet.now;
        if (period != null) {
            from = fleet.now - (period.equals("DAY") ? 1 : period.equals("WEEK") ? 7 : 30) * 86400L;
        } else {
            from = seconds(vars, "fromTs");
            to = seconds(vars, "toTs");
            if (to < from) throw new Backend.GraphQLError("toTs is before fromTs");
        }
        return Map.of("getAllActivitiesByClientLoginId", fleet.activities(client, from, to));
    }

    /** The shape through the given coordinates: each leg a straight line cut into ten steps. */
    private Object routeDetails(JsonObject vars, Request request) {
        client(request);
        JsonArray input = null;
        for (Map.Entry<String, JsonElement> e : vars.entrySet()) {
            if (e.getValue().isJsonArray()) input = e.getValue().getAsJsonArray();
        }
        if (input == null || input.size() < 2) throw new Backend.GraphQLError("at least two coordinates are needed");
        List<Object> legs = new ArrayList<>();
        for (int i = 0; i + 1 < input.size(); i++) {
            JsonObject a = input.get(i).getAsJsonObject();
            JsonObject b = input.get(i + 1).getAsJsonObject();
            List<Object> shape = new ArrayList<>();
            for (int k = 0; k <= 10; k++) {
                double f = k / 10.0;
                shape.add(Map.of("lat", a.get("lat").getAsDouble() + (b.get("lat").getAsDouble() - a.get("lat").getAsDouble()) * f,
                        "lon", a.get("lon").getAsDouble() + (b.get("lon").getAsDouble() - a.get("lon").getAsDouble()) * f));
            }
            legs.add(Map.of("shape", shape));
        }
        return Map.of("getRouteDetails", Map.of("trip", Map.of("legs", legs)));
    }
}
