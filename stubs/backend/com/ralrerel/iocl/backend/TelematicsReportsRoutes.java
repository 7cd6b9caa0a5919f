/*
 * Answers the fleet-management operations that the constructor registers on the Backend, after
 * seeding sample areas, routes and panic presses. Each handler first resolves the caller's client
 * id from the request token, and rejects a client variable that names another client. It then
 * derives its answer from the Fleet tracks and the seeded lists. The alert list and several
 * reports share the overspeed-run and session logic. Analytics compares one window with the window
 * of equal length just before it. The per-vehicle reports go through report(), which checks the
 * device owner and that end_ts is not before start_ts before building the rows.
 */
package com.ralrerel.iocl.backend;

import static com.ralrerel.iocl.backend.Backend.Request;
import static com.ralrerel.iocl.backend.TelematicsRoutes.object;
import static com.ralrerel.iocl.backend.TelematicsRoutes.seconds;
import static com.ralrerel.iocl.backend.TelematicsRoutes.str;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the telematics GraphQL service's fleet-management side: the vehicle list, alerts
 * by type, areas of interest (circles and polygons), routes, fleet analytics with per-vehicle
 * details, and the reports (category one, two and three, km summary). Everything is computed from
 * the shared Fleet tracks and the areas, routes and panic presses seeded here, for the client whose
 * token the request carries. Alert times (from_ts, to_ts) are epoch milliseconds, as the alert list
 * formats them; every other time is epoch seconds as text.
 */
public class TelematicsReportsRoutes {
    /** The alert types this service knows, as the app's raw telematics_alerts menu names them. */
    public static final String[] ALERT_TYPES = {"overspeed", "harshAcceleration", "harshBraking", "idle", "panic", "pullout", "tow"};

    public static class Area {
        public int id;
        public int clientLoginId;
        public String name;
        public String type;
        public long createdAt;
        public double lat;
        public double lng;
        /** Metres; 0 for a polygon. */
        public double radius;
        /** [lat, lng] corners of a polygon; empty for a circle. */
        public List<double[]> polygon = new ArrayList<>();

        public boolean contains(double pLat, double pLng) {
            if (radius > 0) return Fleet.km(lat, lng, pLat, pLng) * 1000 <= radius;
            boolean inside = false;
            for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
                double[] a = polygon.get(i), b = polygon.get(j);
                if ((a[1] > pLng) != (b[1] > pLng) && pLat < (b[0] - a[0]) * (pLng - a[1]) / (b[1] - a[1]) + a[0]) inside = !inside;
            }
            return inside;
        }
    }

    public static class Route {
        public int id;
        public int clientLoginId;
        public String name;
        public long createdAt;
        /** Indexes into Fleet.TOWNS: the waypoints in order. */
        public int[] towns;
    }

    /** A panic button press: the vehicle, when it was pressed and when the control room cleared it. */
    public static class Panic {
        public Fleet.Vehicle vehicle;
        public long ts;
        public long cleared;
    }

    /** One alert: the vehicle, the point it was raised at, when it ended, and its value text. */
    public static class Alert {
        public Fleet.Vehicle vehicle;
        public Fleet.Point at;
        public long end;
        public String value;
    }

    private final Backend backend;
    public final Fleet fleet;
    public final List<Area> areas = new ArrayList<>();
    public final List<Route> routes = new ArrayList<>();
    public final List<Panic> panics = new ArrayList<>();

    public TelematicsReportsRoutes(Backend backend) {
        this.backend = backend;
        this.fleet = Fleet.of(backend);
        seed();
        backend.operation("getAllVehicleDetails", this::vehicleDetails);
        backend.operation("getAllAlertsByAlertType", this::alertsByType);
        backend.operation("getAllAreaDetails", this::allAreas);
        backend.operation("getAreaDetails", this::areaDetails);
        backend.operation("getAllRoutes", this::allRoutes);
        backend.operation("getRoute", this::route);
        backend.operation("getFleetAnalytics", this::analytics);
        backend.operation("getFleetAnalyticsDetail", this::analyticsDetail);
        backend.operation("getAOIReport", (v, r) -> report(r, v, this::aoiRows));
        backend.operation("getPanicReport", (v, r) -> report(r, v, this::panicRows));
        backend.operation("getHaltReport", (v, r) -> report(r, v, (veh, f, t) -> sessionRows(veh, f, t, "halt")));
        backend.operation("getIdlingReport", (v, r) -> report(r, v, (veh, f, t) -> sessionRows(veh, f, t, "idle")));
        backend.operation("getIgnitionReport", (v, r) -> report(r, v, this::ignitionRows));
        backend.operation("getOverspeedReport", (v, r) -> report(r, v, this::overspeedRows));
        backend.operation("getTripsReport", (v, r) -> report(r, v, this::tripRows));
        backend.operation("getDayWiseReport", (v, r) -> report(r, v, this::dayWiseRows));
        backend.operation("getCurrentSummary", this::currentSummary);
        backend.operation("getTrackingReport", this::trackingReport);
        backend.operation("getKmReport", this::kmReport);
    }

    private void seed() {
        long day = 86400;
        Area hub = area(301, 501, "Gurugram Hub", "Hub", 1, 0);
        double[][] corners = {{0.012, -0.014}, {0.012, 0.014}, {-0.012, 0.014}, {-0.012, -0.014}};
        for (double[] c : corners) hub.polygon.add(new double[]{round6(hub.lat + c[0]), round6(hub.lng + c[1])});
        area(302, 501, "Noida Distribution Centre", "Warehouse", 3, 1500);
        area(303, 501, "Faridabad Customer Site", "Customer", 2, 1000);
        area(304, 502, "Connaught Place Office", "Office", 0, 800);
        route(401, 501, "Delhi - Gurugram - Faridabad", 0, 1, 2);
        route(402, 501, "Noida - Ghaziabad - Sonipat", 3, 4, 5);
        route(403, 502, "Delhi - Noida", 0, 3);
        // panic presses: yesterday afternoon, three days ago, twelve days ago
        long today = Fleet.startOfDay(fleet.now);
        panic(0, today - day + 14 * 3600);
        panic(2, today - 3 * day + 10 * 3600);
        panic(0, today - 12 * day + 16 * 3600);
        for (Area a : areas) a.createdAt = fleet.now - (40 + a.id % 10) * day;
        for (Route r : routes) r.createdAt = fleet.now - (30 + r.id % 10) * day;
    }

    private Area area(int id, int client, String name, String type, int town, double radius) {
        Area a = new Area();
        a.id = id;
        a.clientLoginId = client;
        a.name = name;
        a.type = type;
        a.lat = Fleet.lat(town);
        a.lng = Fleet.lng(town);
        a.radius = radius;
        areas.add(a);
        return a;
    }

    private void route(int id, int client, String name, int... towns) {
        Route r = new Route();
        r.id = id;
        r.clientLoginId = client;
        r.name = name;
        r.towns = towns;
        routes.add(r);
    }

    private void panic(int vehicle, long ts) {
        Panic p = new Panic();
        p.vehicle = fleet.vehicles(501).get(vehicle);
        p.ts = ts;
        p.cleared = ts + 12 * 60;
        panics.add(p);
    }

    private static double round6(double v) {
        return Math.round(v * 1e6) / 1e6;
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    // ---------------------------------------------------------------- who asks

    private int client(Request request) {
        LoginRoutes.Customer c = backend.area(LoginRoutes.class).telematicsCustomer(request);
        if (c == null) throw new Backend.GraphQLError("Unauthorized: invalid or expired token");
        return c.telematicsLoginId;
    }

    /** The caller's client id, which a variable naming the client must match. */
    private int client(Request request, JsonObject vars, String name) {
        int client = client(request);
        if (vars.has(name) && !vars.get(name).isJsonNull() && vars.get(name).getAsInt() != client) {
            throw new Backend.GraphQLError("Not authorised for client " + vars.get(name).getAsInt());
        }
        return client;
    }

    private Fleet.Vehicle vehicle(Request request, String uniqueId) {
        Fleet.Vehicle v = uniqueId == null ? null : fleet.vehicle(uniqueId);
        if (v == null || v.clientLoginId != client(request)) throw new Backend.GraphQLError("Device not found: " + uniqueId);
        return v;
    }

    // ---------------------------------------------------------------- vehicles and alerts

    private Object vehicleDetails(JsonObject vars, Request request) {
        List<Object> list = new ArrayList<>();
        for (Fleet.Vehicle v : fleet.vehicles(client(request, vars, "loginId"))) {
            list.add(object("Vehicle", "entityId", v.entityId, "vehicleNumber", v.vehicleNumber, "vehicleType", v.vehicleType,
                    "deviceDetail", object("DeviceDetail", "uniqueDeviceId", v.uniqueId)));
        }
        return Map.of("vehicles", list);
    }

    private Object alertsByType(JsonObject vars, Request request) {
        int client = client(request, vars, "clientId");
        String type = str(vars, "alertType");
        long from = str(vars, "from") == null ? 0 : seconds(vars, "from");
        long to = str(vars, "to") == null ? fleet.now : seconds(vars, "to");
        List<Object> list = new ArrayList<>();
        for (Alert a : alerts(client, type, from, to)) {
            list.add(object("Alert", "uniqueid", a.vehicle.uniqueId, "alerttype", type, "alertvalue", a.value,
                    "from_ts", String.valueOf(a.at.ts * 1000), "to_ts", String.valueOf(a.end * 1000), "address", a.at.address,
                    "view_status", false, "lat", a.at.lat, "lng", a.at.lng));
        }
        return Map.of("getAllAlertsByAlertType", list);
    }

    /** The alerts of one type raised in [from, to] by the client's vehicles, oldest first. */
    public List<Alert> alerts(int client, String type, long from, long to) {
        if (type == null || !List.of(ALERT_TYPES).contains(type)) throw new Backend.GraphQLError("Unknown alert type: " + type);
        List<Alert> list = new ArrayList<>();
        for (Fleet.Vehicle v : fleet.vehicles(client)) {
            List<Fleet.Point> points = Fleet.points(v, from, to);
            switch (type) {
                case "overspeed":
                    for (Fleet.Point[] run : overspeedRuns(v, from, to)) {
                        double max = 0;
                        for (Fleet.Point p : Fleet.points(v, run[0].ts, run[1].ts)) max = Math.max(max, p.speed);
                        list.add(alert(v, run[0], run[1].ts, (int) max + " km/h"));
                    }
                    break;
                case "harshAcceleration":
                case "harshBraking":
                    for (Fleet.Point p : points) {
                        if (type.equals("harshAcceleration") ? p.ha : p.hb) list.add(alert(v, p, p.ts, (int) p.speed + " km/h"));
                    }
                    break;
                case "idle":
                    for (Fleet.Session s : Fleet.sessions(v, from, to)) {
                        if (s.kind.equals("idle")) list.add(alert(v, s.start, s.end.ts, (s.end.ts - s.start.ts) / 60 + " min"));
                    }
                    break;
                case "panic":
                    for (Panic p : panics) {
                        if (p.vehicle == v && p.ts >= from && p.ts <= to) list.add(alert(v, nearest(v, p.ts), p.cleared, "SOS"));
                    }
                    break;
                case "pullout":
                    // the main battery is cut when the last report came in
                    if (!v.primaryBattery && v.last() != null && v.last().ts >= from && v.last().ts <= to) {
                        list.add(alert(v, v.last(), v.last().ts, null));
                    }
                    break;
                default:
                    // tow: moved more than half a kilometre with the engine off
                    Fleet.Point prev = null;
                    for (Fleet.Point p : points) {
                        if (prev != null && !p.ignition && Fleet.km(prev.lat, prev.lng, p.lat, p.lng) > 0.5) list.add(alert(v, p, p.ts, null));
                        prev = p;
                    }
            }
        }
        list.sort(Comparator.comparingLong(a -> a.at.ts));
        return list;
    }

    private static Alert alert(Fleet.Vehicle v, Fleet.Point at, long end, String value) {
        Alert a = new Alert();
        a.vehicle = v;
        a.at = at;
        a.end = end;
        a.value = value;
        return a;
    }

    private static Fleet.Point nearest(Fleet.Vehicle v, long ts) {
        Fleet.Point best = null;
        for (Fleet.Point p : v.track) {
            if (best == null || Math.abs(p.ts - ts) < Math.abs(best.ts - ts)) best = p;
        }
        return best;
    }

    /** Stretches above the vehicle's speed limit in [from, to]: first point, and the first point back under it (or the last). */
    public static List<Fleet.Point[]> overspeedRuns(Fleet.Vehicle v, long from, long to) {
        List<Fleet.Point[]> runs = new ArrayList<>();
        Fleet.Point[] run = null;
        for (Fleet.Point p : Fleet.points(v, from, to)) {
            boolean over = p.speed > v.speedLimit;
            if (over && run == null) run = new Fleet.Point[]{p, p};
            else if (!over && run != null) {
                run[1] = p;
                runs.add(run);
                run = null;
            } else if (over) run[1] = p;
        }
        if (run != null) runs.add(run);
        return runs;
    }

    // ---------------------------------------------------------------- areas and routes

    private Object allAreas(JsonObject vars, Request request) {
        int client = client(request, vars, "clientLoginId");
        List<Object> list = new ArrayList<>();
        for (Area a : areas) {
            if (a.clientLoginId == client) list.add(object("AreaDetail", "id", a.id, "areaName", a.name, "createdAt", String.valueOf(a.createdAt)));
        }
        return Map.of("getAllAreaDetails", list);
    }

    /** A polygon sends its centre as geoPosition and its GeoJSON ring; a circle sends no position and radius plus centre. */
    private Object areaDetails(JsonObject vars, Request request) {
        int client = client(request);
        Area a = null;
        for (Area candidate : areas) {
            if (candidate.id == vars.get("id").getAsInt() && candidate.clientLoginId == client) a = candidate;
        }
        if (a == null) throw new Backend.GraphQLError("Area not found: " + vars.get("id"));
        String geoPosition = null;
        String geoJson;
        if (a.radius > 0) {
            geoJson = "{\"type\":\"circle\",\"radius\":" + a.radius + ",\"coordinates\":[" + a.lat + "," + a.lng + "]}";
        } else {
            geoPosition = "{\"lat\":" + a.lat + ",\"lng\":" + a.lng + "}";
            StringBuilder ring = new StringBuilder();
            for (double[] c : a.polygon) ring.append(ring.length() == 0 ? "" : ",").append("[").append(c[0]).append(",").append(c[1]).append("]");
            double[] first = a.polygon.get(0);
            ring.append(",[").append(first[0]).append(",").append(first[1]).append("]");
            geoJson = "{\"type\":\"Polygon\",\"coordinates\":[[" + ring + "]]}";
        }
        Map<String, Object> d = object("AreaDetails", "areaType", object("AreaType", "areaTypeName", a.type),
                "createdAt", String.valueOf(a.createdAt), "geoPosition", geoPosition, "geoJson", geoJson);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("getAreaDetails", d);
        return data;
    }

    private Object allRoutes(JsonObject vars, Request request) {
        int client = client(request, vars, "clientLoginId");
        List<Object> list = new ArrayList<>();
        for (Route r : routes) {
            if (r.clientLoginId == client) list.add(object("RouteSummary", "id", r.id, "areaName", r.name, "createdAt", String.valueOf(r.createdAt)));
        }
        return Map.of("getAllRoutes", list);
    }

    /** The road line (each leg between waypoints cut into ten steps), the waypoints and their names. */
    private Object route(JsonObject vars, Request request) {
        int client = client(request);
        Route r = null;
        for (Route candidate : routes) {
            if (candidate.id == vars.get("id").getAsInt() && candidate.clientLoginId == client) r = candidate;
        }
        if (r == null) throw new Backend.GraphQLError("Route not found: " + vars.get("id"));
        StringBuilder line = new StringBuilder();
        for (int i = 0; i + 1 < r.towns.length; i++) {
            int a = r.towns[i], b = r.towns[i + 1];
            for (int k = i == 0 ? 0 : 1; k <= 10; k++) {
                double f = k / 10.0;
                line.append(line.length() == 0 ? "" : ",").append("{\"lat\":").append(round6(Fleet.lat(a) + (Fleet.lat(b) - Fleet.lat(a)) * f))
                        .append(",\"lng\":").append(round6(Fleet.lng(a) + (Fleet.lng(b) - Fleet.lng(a)) * f)).append("}");
            }
        }
        StringBuilder places = new StringBuilder();
        StringBuilder coordinates = new StringBuilder();
        for (int t : r.towns) {
            places.append(places.length() == 0 ? "" : ",").append("\"").append(Fleet.town(t)).append("\"");
            coordinates.append(coordinates.length() == 0 ? "" : ",").append("{\"lat\":").append(Fleet.lat(t)).append(",\"lng\":").append(Fleet.lng(t)).append("}");
        }
        return Map.of("getRoute", object("Route", "routeDetail", "{\"route\":[" + line + "]}", "placeCoordinates", "[" + coordinates + "]",
                "places", "[" + places + "]", "areaTypeBuffer", "100", "aoiFenceBuffer", "200", "createdAt", String.valueOf(r.createdAt)));
    }

    // ---------------------------------------------------------------- analytics

    /** DAY / WEEK / MONTH: the last 1 / 7 / 30 days up to now; ALL_TIME: the whole track. */
    private long span(String range) {
        if (range == null) throw new Backend.GraphQLError("a time range is required");
        switch (range) {
            case "DAY":
                return 86400;
            case "WEEK":
                return 7 * 86400;
            case "MONTH":
                return 30 * 86400;
            case "ALL_TIME":
                return Fleet.DAYS * 86400;
            default:
                throw new Backend.GraphQLError("Unknown time range: " + range);
        }
    }

    /** Per-vehicle figures over a window. */
    static class Figures {
        Fleet.Vehicle vehicle;
        Fleet.Totals totals;
        int noGpsPoints;
        long offlineSeconds;
        int[] runningByHour = new int[24];
        int[] idleByHour = new int[24];
        int[] haltByHour = new int[24];
    }

    private Figures figures(Fleet.Vehicle v, long from, long to) {
        Figures f = new Figures();
        f.vehicle = v;
        f.totals = Fleet.totals(v, from, to);
        Calendar c = Calendar.getInstance();
        for (Fleet.Point p : Fleet.points(v, from, to)) {
            if (!p.gps) f.noGpsPoints++;
            c.setTimeInMillis(p.ts * 1000);
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int[] byHour = !p.ignition ? f.haltByHour : p.speed > 0 ? f.runningByHour : f.idleByHour;
            byHour[hour] += Fleet.STEP;
        }
        Fleet.Point last = v.last();
        if (last != null && fleet.now - last.ts > 6 * 3600) f.offlineSeconds = Math.max(0, to - Math.max(from, last.ts));
        return f;
    }

    private List<Figures> figures(int client, long from, long to) {
        List<Figures> list = new ArrayList<>();
        for (Fleet.Vehicle v : fleet.vehicles(client)) list.add(figures(v, from, to));
        return list;
    }

    private static Double change(double now, double before) {
        return before == 0 ? null : round2((now - before) / before * 100);
    }

    private static int busiestHour(int[] byHour) {
        int best = 0;
        for (int h = 1; h < 24; h++) if (byHour[h] > byHour[best]) best = h;
        return best;
    }

    private Object analytics(JsonObject vars, Request request) {
        int client = client(request);
        long span = span(str(vars, "period"));
        List<Figures> now = figures(client, fleet.now - span, fleet.now);
        List<Figures> before = figures(client, fleet.now - 2 * span, fleet.now - span);
        double km = 0, kmBefore = 0, run = 0, runBefore = 0, idle = 0, idleBefore = 0, halt = 0, haltBefore = 0;
        int used = 0, scored = 0, scoreSum = 0, penalties = 0;
        int[] runHours = new int[24], idleHours = new int[24], haltHours = new int[24];
        Set<String> groups = new LinkedHashSet<>();
        for (Figures f : now) {
            km += f.totals.km;
            run += f.totals.runningSeconds;
            idle += f.totals.idleSeconds;
            halt += f.totals.haltSeconds;
            if (f.totals.runningSeconds > 0) used++;
            if (f.totals.first != null) {
                scored++;
                scoreSum += f.totals.score();
            }
            penalties += f.totals.overspeedCount + f.totals.ha + f.totals.hb;
            for (int h = 0; h < 24; h++) {
                runHours[h] += f.runningByHour[h];
                idleHours[h] += f.idleByHour[h];
                haltHours[h] += f.haltByHour[h];
            }
            groups.addAll(f.vehicle.groups);
        }
        for (Figures f : before) {
            kmBefore += f.totals.km;
            runBefore += f.totals.runningSeconds;
            idleBefore += f.totals.idleSeconds;
            haltBefore += f.totals.haltSeconds;
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("__typename", "FleetAnalytics");
        a.put("fleetDistance", withChange(String.valueOf(round2(km)), change(km, kmBefore)));
        a.put("runningTime", withChange(String.valueOf((long) run), change(run, runBefore)));
        a.put("idlingTime", withChange(String.valueOf((long) idle), change(idle, idleBefore)));
        a.put("haltTime", withChange(String.valueOf((long) halt), change(halt, haltBefore)));
        a.put("idleToRunRatio", value(run == 0 ? "0" : String.valueOf(round2(idle / run))));
        a.put("haltToRunRatio", value(run == 0 ? "0" : String.valueOf(round2(halt / run))));
        a.put("fleetUtilization", value(String.valueOf(now.isEmpty() ? 0 : Math.round(used * 100.0 / now.size()))));
        a.put("averageFleetScore", value(String.valueOf(scored == 0 ? 0 : scoreSum / scored)));
        a.put("penalties", value(String.valueOf(penalties)));
        a.put("mostNoGPSVehicle", value(most(now, f -> f.noGpsPoints)));
        a.put("mostOfflineVehicle", value(most(now, f -> f.offlineSeconds)));
        a.put("mostRunningVehicle", value(most(now, f -> f.totals.runningSeconds)));
        a.put("mostIdleVehicle", value(most(now, f -> f.totals.idleSeconds)));
        a.put("mostHaltedVehicle", value(most(now, f -> f.totals.haltSeconds)));
        a.put("mostRunningTime", value(String.valueOf(busiestHour(runHours))));
        a.put("mostIdlingTime", value(String.valueOf(busiestHour(idleHours))));
        a.put("mostHaltedTime", value(String.valueOf(busiestHour(haltHours))));
        a.put("totalNumberOfGroups", value(String.valueOf(groups.size())));
        return Map.of("fleetAnalytics", a);
    }

    private static Map<String, Object> withChange(String value, Double percentage) {
        Map<String, Object> change = object("Change");
        change.put("percentage", percentage);
        return object("AnalyticsValue", "value", value, "change", change);
    }

    private static Map<String, Object> value(String value) {
        Map<String, Object> v = object("AnalyticsValue");
        v.put("value", value);
        return v;
    }

    /** The number of the vehicle with the highest figure, or null when every vehicle's is zero. */
    private static String most(List<Figures> list, java.util.function.ToDoubleFunction<Figures> figure) {
        Figures best = null;
        for (Figures f : list) {
            if (figure.applyAsDouble(f) > 0 && (best == null || figure.applyAsDouble(f) > figure.applyAsDouble(best))) best = f;
        }
        return best == null ? null : best.vehicle.vehicleNumber;
    }

    /**
     * Each vehicle's value of the metric (and its change against the period before, where the
     * metric has one). The list runs from the best vehicle to the worst for FLEET_UTILIZATION and
     * RUNNING_TIME, and from the worst to the best otherwise, as the app reads its two ends.
     */
    private Object analyticsDetail(JsonObject vars, Request request) {
        int client = client(request);
        long span = span(str(vars, "timeRange"));
        String metric = str(vars, "metric");
        List<Figures> now = figures(client, fleet.now - span, fleet.now);
        List<Figures> before = figures(client, fleet.now - 2 * span, fleet.now - span);
        List<Object[]> rows = new ArrayList<>();
        boolean higherIsBetter;
        for (int i = 0; i < now.size(); i++) {
            Figures f = now.get(i), b = before.get(i);
            Double change = null;
            int value;
            switch (metric == null ? "" : metric) {
                case "FLEET_DISTANCE":
                    value = (int) Math.round(f.totals.km);
                    change = change(f.totals.km, b.totals.km);
                    break;
                case "RUNNING_TIME":
                case "MOST_RUNNING_VEHICLE":
                    value = (int) f.totals.runningSeconds;
                    change = change(f.totals.runningSeconds, b.totals.runningSeconds);
                    break;
                case "IDLING_TIME":
                case "MOST_IDLE_VEHICLE":
                    value = (int) f.totals.idleSeconds;
                    change = change(f.totals.idleSeconds, b.totals.idleSeconds);
                    break;
                case "HALT_TIME":
                case "MOST_HALTED_VEHICLE":
                    value = (int) f.totals.haltSeconds;
                    change = change(f.totals.haltSeconds, b.totals.haltSeconds);
                    break;
                case "FLEET_UTILIZATION":
                    value = f.totals.runningSeconds > 0 ? 1 : 0;
                    break;
                case "FLEET_SCORE":
                    value = f.totals.first == null ? 0 : f.totals.score();
                    break;
                case "MOST_NO_GPS_VEHICLE":
                    value = f.noGpsPoints;
                    break;
                case "MOST_OFFLINE_VEHICLE":
                    value = (int) (f.offlineSeconds / 3600);
                    break;
                case "TIME_OF_DAY_MOST_RUNNING":
                    value = busiestHour(f.runningByHour);
                    break;
                case "TIME_OF_DAY_MOST_IDLING":
                    value = busiestHour(f.idleByHour);
                    break;
                case "TIME_OF_DAY_MOST_HALTED":
                    value = busiestHour(f.haltByHour);
                    break;
                default:
                    throw new Backend.GraphQLError("Unknown metric: " + metric);
            }
            rows.add(new Object[]{f.vehicle.vehicleNumber, value, change});
        }
        higherIsBetter = List.of("FLEET_DISTANCE", "RUNNING_TIME", "FLEET_UTILIZATION", "FLEET_SCORE", "MOST_RUNNING_VEHICLE").contains(metric);
        boolean bestFirst = metric.equals("FLEET_UTILIZATION") || metric.equals("RUNNING_TIME");
        Comparator<Object[]> byValue = Comparator.comparingInt(r -> (Integer) r[1]);
        // ascending "goodness" puts the best last
        Comparator<Object[]> worstToBest = higherIsBetter ? byValue : byValue.reversed();
        rows.sort(bestFirst ? worstToBest.reversed() : worstToBest);
        List<Object> details = new ArrayList<>();
        for (Object[] r : rows) {
            Map<String, Object> change = null;
            if (r[2] != null) change = object("Change", "percentage", r[2]);
            Map<String, Object> d = object("Detail", "vehicleNumber", r[0], "value", r[1]);
            d.put("change", change);
            details.add(d);
        }
        Object[] best = bestFirst ? rows.get(0) : rows.get(rows.size() - 1);
        Object[] worst = bestFirst ? rows.get(rows.size() - 1) : rows.get(0);
        return Map.of("fleetAnalyticsDetail", object("FleetAnalyticsDetail",
                "highlights", object("Highlights", "best", best[0], "worst", worst[0]), "details", details));
    }

    // ---------------------------------------------------------------- reports

    interface Rows {
        List<Object> rows(Fleet.Vehicle v, long from, long to);
    }

    /** A category-two report of the vehicle over [start_ts, end_ts]: {"report": {categoryTwoFields: rows}}. */
    private Object report(Request request, JsonObject vars, Rows rows) {
        client(request, vars, "clientLoginId");
        Fleet.Vehicle v = vehicle(request, str(vars, "uniqueId"));
        long from = seconds(vars, "start_ts");
        long to = seconds(vars, "end_ts");
        if (to < from) throw new Backend.GraphQLError("end_ts is before start_ts");
        return Map.of("report", object("ReportPagination", "categoryTwoFields", rows.rows(v, from, to),
                "continue_flag", false, "end_ts", String.valueOf(to)));
    }

    /** The rows a category-two report of that kind (its reportType) gives for the vehicle over [from, to]. */
    @SuppressWarnings("unchecked")
    public List<Map<String, Object>> reportRows(String kind, Fleet.Vehicle v, long from, long to) {
        List<Object> rows;
        switch (kind) {
            case "aoiReport":
                rows = aoiRows(v, from, to);
                break;
            case "panicReport":
                rows = panicRows(v, from, to);
                break;
            case "haltReport":
                rows = sessionRows(v, from, to, "halt");
                break;
            case "idleReport":
                rows = sessionRows(v, from, to, "idle");
                break;
            case "igOnOffReport":
                rows = ignitionRows(v, from, to);
                break;
            case "OsReport":
                rows = overspeedRows(v, from, to);
                break;
            case "tripReport":
                rows = tripRows(v, from, to);
                break;
            default:
                rows = dayWiseRows(v, from, to);
        }
        List<Map<String, Object>> maps = new ArrayList<>();
        for (Object row : rows) maps.add((Map<String, Object>) row);
        return maps;
    }

    private static String ts(Fleet.Point p) {
        return String.valueOf(p.ts);
    }

    private List<Object> aoiRows(Fleet.Vehicle v, long from, long to) {
        List<Object[]> visits = new ArrayList<>();
        Map<Area, Object[]> open = new LinkedHashMap<>();
        for (Fleet.Point p : Fleet.points(v, from, to)) {
            for (Area a : areas) {
                if (a.clientLoginId != v.clientLoginId) continue;
                boolean inside = a.contains(p.lat, p.lng);
                if (inside && !open.containsKey(a)) {
                    Object[] visit = {a.name, p.ts, null};
                    open.put(a, visit);
                    visits.add(visit);
                } else if (!inside && open.containsKey(a)) {
                    open.remove(a)[2] = p.ts;
                }
            }
        }
        List<Object> rows = new ArrayList<>();
        for (Object[] visit : visits) {
            rows.add(object("CategoryTwoField", "AoiName", visit[0], "AoiInTime", String.valueOf(visit[1]),
                    "AoiOutTime", visit[2] == null ? "N/A" : String.valueOf(visit[2])));
        }
        return rows;
    }

    private List<Object> panicRows(Fleet.Vehicle v, long from, long to) {
        List<Object> rows = new ArrayList<>();
        for (Panic p : panics) {
            if (p.vehicle == v && p.ts >= from && p.ts <= to) {
                rows.add(object("CategoryTwoField", "startTime", String.valueOf(p.ts), "endTime", String.valueOf(p.cleared),
                        "alertAddress", nearest(v, p.ts).address));
            }
        }
        return rows;
    }

    private List<Object> sessionRows(Fleet.Vehicle v, long from, long to, String kind) {
        List<Object> rows = new ArrayList<>();
        for (Fleet.Session s : Fleet.sessions(v, from, to)) {
            if (!s.kind.equals(kind)) continue;
            rows.add(object("CategoryTwoField", "startTime", ts(s.start), "endTime", ts(s.end), "alertDur", (double) (s.end.ts - s.start.ts),
                    "alertAddress", s.start.address, "alertLoc", s.start.lat + "," + s.start.lng));
        }
        return rows;
    }

    /** Engine-on stretches (driving and idling until the engine goes off), with their totals. */
    private List<Object> ignitionRows(Fleet.Vehicle v, long from, long to) {
        List<Object> rows = new ArrayList<>();
        Fleet.Point start = null;
        List<Fleet.Session> sessions = Fleet.sessions(v, from, to);
        for (Fleet.Session s : sessions) {
            boolean on = !s.kind.equals("halt");
            if (on && start == null) start = s.start;
            if ((!on || s == sessions.get(sessions.size() - 1)) && start != null) {
                Fleet.Point end = s.kind.equals("halt") ? s.start : s.end;
                Fleet.Totals t = Fleet.totals(v, start.ts, end.ts);
                rows.add(object("CategoryTwoField", "startTime", ts(start), "startAddress", start.address, "endTime", ts(end),
                        "endAddress", end.address, "alertDur", (double) (end.ts - start.ts), "totalDist", t.km,
                        "totalRunningTime", t.runningSeconds, "totalHaltTime", t.haltSeconds, "totalHaCount", t.ha,
                        "totalHbCount", t.hb, "avgSpeed", t.avgSpeed(), "totalIdlingTime", t.idleSeconds, "totalOsDist", t.overspeedKm));
                start = null;
            }
        }
        return rows;
    }

    private List<Object> overspeedRows(Fleet.Vehicle v, long from, long to) {
        List<Object> rows = new ArrayList<>();
        for (Fleet.Point[] run : overspeedRuns(v, from, to)) {
            Fleet.Totals t = Fleet.totals(v, run[0].ts, run[1].ts);
            double sum = 0;
            List<Fleet.Point> over = new ArrayList<>();
            for (Fleet.Point p : Fleet.points(v, run[0].ts, run[1].ts)) {
                if (p.speed > v.speedLimit) {
                    over.add(p);
                    sum += p.speed;
                }
            }
            rows.add(object("CategoryTwoField", "startTime", ts(run[0]), "alertAddress", run[0].address, "endTime", ts(run[1]),
                    "alertDur", (double) (run[1].ts - run[0].ts), "totalOsDist", t.overspeedKm, "totalHaCount", t.ha,
                    "totalHbCount", t.hb, "avgSpeed", round2(sum / over.size())));
        }
        return rows;
    }

    /** The vehicle's trips that overlap [from, to]: planned and actual start and end, and the totals driven. */
    private List<Object> tripRows(Fleet.Vehicle v, long from, long to) {
        List<Object> rows = new ArrayList<>();
        for (Fleet.Trip trip : fleet.trips(v.clientLoginId)) {
            if (trip.vehicle != v || trip.status == 3 || trip.to < from || trip.from > to) continue;
            long end = Math.min(trip.to, fleet.now);
            Fleet.Point actualStart = null, actualEnd = null;
            for (Fleet.Point p : Fleet.points(v, trip.from, end)) {
                if (p.speed > 0 && actualStart == null) actualStart = p;
                if (p.speed > 0) actualEnd = p;
            }
            if (trip.to > fleet.now) actualEnd = null;
            Fleet.Totals t = Fleet.totals(v, trip.from, end);
            rows.add(object("CategoryTwoField", "tripName", trip.tripName,
                    "scheduledStartTimeAndLoc", TelematicsRoutes.readable(trip.from) + ", " + Fleet.town(trip.fromTown),
                    "actualStartTimeAndLoc", actualStart == null ? "N/A" : TelematicsRoutes.readable(actualStart.ts) + ", " + actualStart.address,
                    "scheduledEndTimeAndLoc", TelematicsRoutes.readable(trip.to) + ", " + Fleet.town(trip.toTown),
                    "actualEndTimeAndLoc", actualEnd == null ? "N/A" : TelematicsRoutes.readable(actualEnd.ts) + ", " + actualEnd.address,
                    "routeBreaches", "0", "wayPointInOuts", "0", "totalDist", t.km, "totalRunningTime", t.runningSeconds,
                    "totalHaltTime", t.haltSeconds, "totalHaCount", t.ha, "totalHbCount", t.hb, "avgSpeed", t.avgSpeed(),
                    "totalIdlingTime", t.idleSeconds, "totalOsDist", t.overspeedKm, "maxSpeed", t.maxSpeed));
        }
        return rows;
    }

    /** One row per day of [from, to] that has points: its first and last report, distance, towns passed and speeds. */
    private List<Object> dayWiseRows(Fleet.Vehicle v, long from, long to) {
        List<Object> rows = new ArrayList<>();
        for (long day = Fleet.startOfDay(from); day <= to; day = Fleet.startOfDay(day + 30 * 3600)) {
            long a = Math.max(day, from), b = Math.min(Fleet.startOfDay(day + 30 * 3600) - 1, to);
            Fleet.Totals t = Fleet.totals(v, a, b);
            if (t.first == null) continue;
            Set<String> towns = new LinkedHashSet<>();
            int min = Integer.MAX_VALUE, max = 0;
            for (Fleet.Point p : Fleet.points(v, a, b)) {
                if (p.address != null) towns.add(p.address.replace("Near ", "").split(",")[1].trim());
                if (p.speed > 0) {
                    min = Math.min(min, (int) p.speed);
                    max = Math.max(max, (int) p.speed);
                }
            }
            rows.add(object("CategoryTwoField", "date", String.valueOf(day), "startTime", ts(t.first), "endTime", ts(t.last),
                    "startAddress", t.first.address, "endAddress", t.last.address, "totalDist", t.km,
                    "travelledAreas", String.join(", ", towns), "speedMinMax", (max == 0 ? 0 : min) + "-" + max, "avgSpeed", t.avgSpeed()));
        }
        return rows;
    }

    private Object currentSummary(JsonObject vars, Request request) {
        client(request, vars, "clientLoginId");
        Fleet.Vehicle v = vehicle(request, str(vars, "uniqueId"));
        long from = seconds(vars, "start_ts");
        long to = seconds(vars, "end_ts");
        if (to < from) throw new Backend.GraphQLError("end_ts is before start_ts");
        Fleet.Totals t = Fleet.totals(v, from, to);
        Map<String, Object> f = object("CategoryThreeField");
        if (t.first != null) {
            f.put("dayStartTime", ts(t.first));
            f.put("dayStartAddress", t.first.address);
            f.put("currAddress", t.last.address);
            f.put("batStatus", battery(v));
            f.put("currSpeed", t.last.speed);
            f.put("lastTrackTime", ts(t.last));
            f.put("distCoverToday", t.km);
        }
        return Map.of("report", object("ReportPagination", "categoryThreeFields", f, "continue_flag", false, "end_ts", String.valueOf(to)));
    }

    private static String battery(Fleet.Vehicle v) {
        return v.primaryBattery ? "Connected (" + v.extBatVol + " V)" : "Disconnected";
    }

    /** The track sampled every offset minutes (5 when none is given), with the distance covered so far. */
    private Object trackingReport(JsonObject vars, Request request) {
        client(request, vars, "clientLoginId");
        Fleet.Vehicle v = vehicle(request, str(vars, "uniqueId"));
        long from = seconds(vars, "start_ts");
        long to = seconds(vars, "end_ts");
        if (to < from) throw new Backend.GraphQLError("end_ts is before start_ts");
        int offset = vars.has("offset") && !vars.get("offset").isJsonNull() ? vars.get("offset").getAsInt() : 0;
        return Map.of("report", trackingRows(v, from, to, offset > 0 ? offset : 5));
    }

    public List<Map<String, Object>> trackingRows(Fleet.Vehicle v, long from, long to, int minutes) {
        List<Map<String, Object>> rows = new ArrayList<>();
        Fleet.Point prev = null;
        double km = 0;
        long next = Long.MIN_VALUE;
        for (Fleet.Point p : Fleet.points(v, from, to)) {
            // counted as Fleet.totals counts it: the leg into a moving point
            if (prev != null && p.speed > 0) km += Fleet.km(prev.lat, prev.lng, p.lat, p.lng);
            prev = p;
            if (p.ts < next) continue;
            next = p.ts + 60L * minutes;
            rows.add(object("CategoryOneReport", "dateTime", ts(p), "address", p.address,
                    "cumDist", round2(km), "speed", p.speed, "batStatus", battery(v)));
        }
        return rows;
    }

    /** Distance per vehicle per day of [from_ts, to_ts] (days up to today), every vehicle on every day. */
    private Object kmReport(JsonObject vars, Request request) {
        int client = client(request);
        long from = seconds(vars, "from_ts");
        long to = Math.min(seconds(vars, "to_ts"), fleet.now);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        List<Object> rows = new ArrayList<>();
        for (long day = Fleet.startOfDay(from); day <= to; day = Fleet.startOfDay(day + 30 * 3600)) {
            long end = Fleet.startOfDay(day + 30 * 3600) - 1;
            for (Fleet.Vehicle v : fleet.vehicles(client)) {
                rows.add(object("KmSummary", "uniqueId", v.uniqueId, "totaldist", Fleet.totals(v, day, end).km,
                        "date", format.format(new Date(day * 1000))));
            }
        }
        return Map.of("getKmSummary", rows);
    }
}
