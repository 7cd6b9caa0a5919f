/*
 * Answers outlet searches, and Google Distance Matrix and Directions calls, from a fixed list of
 * seeded outlets and straight-line geometry. No road network or geocoding sits behind either
 * answer.
 */
package com.ralrerel.iocl.backend;

import static com.ralrerel.iocl.backend.Backend.Reply;
import static com.ralrerel.iocl.backend.Backend.Request;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the outlet-search service (www.fuelrewards.example "api/": nearby_locations,
 * outlets, route_locations1, byCityName/byState/byHighway; LoginRoutes answers map_key and hands
 * the rest here) and for the Google web services the outlet screens call (Distance Matrix and
 * Directions at maps.googleapis.com). Everything is computed from a seeded set of retail outlets
 * (coordinates, address, flags, fuel prices, amenities) by real geometry: great-circle distances,
 * a route drawn through the requested points, outlets within a corridor of it, road distance as
 * the straight distance times a winding factor at an average road speed.
 */
public class OutletRoutes {
    public static final String API_KEY = "YOUR_SEARCH_OUTLET_API_KEY";
    public static final String GOOGLE = "maps.googleapis.com/";
    /** How far "near me" reaches, km. */
    public static final double NEAR_ME_KM = 25;
    /** How far from a route an outlet may be to count as along it, km. */
    public static final double ROUTE_CORRIDOR_KM = 5;
    /** Road distance over straight distance, and the average road speed (km/h). */
    public static final double ROAD_FACTOR = 1.25;
    public static final double ROAD_KMPH = 45;
    /** Most destinations the Distance Matrix takes for one origin. */
    public static final int MATRIX_MAX_DESTINATIONS = 25;
    public static final String PRICE_DATE = "15-06-2024 06:00";

    /** One retail outlet. */
    public static class Outlet {
        public String name, address1, address2, city, district, state, highway;
        public double lat, lng;
        public boolean coco, swagat, xtraGreen;
        /** Platinum, Gold, Silver, or "" when the outlet is not in the network. */
        public String networkType;
        public boolean dostRsa;
        public double hsd, ms;
        public List<String> amenities = new ArrayList<>();
        public int index;
    }

    public final List<Outlet> outlets = new ArrayList<>();

    public OutletRoutes(Backend backend) {
        seed();
        backend.area(LoginRoutes.class).outletApi = this::api;
        backend.route(GOOGLE + "*", this::google);
    }

    /* Seed: name | street | area | city | district | state | highway | lat | lng | C S G | network | RSA | amenities */
    private static final String[] SEED = {
            "IndianOil COCO Kashmere Gate|Ring Road, Near ISBT|Kashmere Gate|Delhi|North Delhi|Delhi||28.6675|77.2283|C G|Platinum|Y|ATM,Restroom,Air Filling,Drinking Water",
            "Shiv Shakti Filling Station|Raj Niwas Marg|Civil Lines|Delhi|North Delhi|Delhi||28.6814|77.2226||Gold|N|Air Filling,Drinking Water",
            "Karol Bagh Service Station|Pusa Road|Karol Bagh|Delhi|Central Delhi|Delhi||28.6441|77.1905|G|Silver|N|Air Filling,Restroom",
            "Azadpur Fuel Point|GT Karnal Road|Azadpur|Delhi|North West Delhi|Delhi|NH44|28.7076|77.1800|||Y|Air Filling",
            "Connaught Place COCO|Barakhamba Road|Connaught Place|New Delhi|New Delhi|Delhi||28.6304|77.2250|C|Platinum|Y|ATM,Restroom,Food Court",
            "Mukarba Chowk Filling Station|Outer Ring Road|Mukarba Chowk|Delhi|North West Delhi|Delhi|NH44|28.7340|77.1582||Gold|N|Drinking Water",
            "Swagat Alipur|GT Karnal Road|Alipur|Delhi|North West Delhi|Delhi|NH44|28.7978|77.1340|S|Platinum|Y|Food Court,Restroom,Parking,Air Filling",
            "Noida Sector 18 Service Station|Atta Market Road|Sector 18|Noida|Gautam Buddh Nagar|Uttar Pradesh||28.5708|77.3260|G|Silver|N|ATM,Air Filling",
            "Mayur Vihar Fuels|NH9|Mayur Vihar Phase 1|Delhi|East Delhi|Delhi|NH9|28.6040|77.2940|||N|Air Filling",
            "Swagat Rajokri|NH48|Rajokri|Delhi|South West Delhi|Delhi|NH48|28.5150|77.1050|S|Gold|Y|Food Court,Parking,Restroom",
            "Manesar Highway Fuels|NH48|IMT Manesar|Gurugram|Gurugram|Haryana|NH48|28.3590|76.9366||Silver|Y|Parking,Restroom",
            "Swagat Dharuhera|NH48|Dharuhera|Rewari|Rewari|Haryana|NH48|28.2048|76.7996|S G|Gold|Y|Food Court,Parking,Restroom,Drinking Water",
            "Behror Midway Fuels|NH48|Behror|Behror|Alwar|Rajasthan|NH48|27.8888|76.2869|S|Platinum|Y|Food Court,Parking,Restroom",
            "Shahpura Filling Station|NH48|Shahpura|Shahpura|Jaipur|Rajasthan|NH48|27.3890|75.9590|||N|Air Filling",
            "Sindhi Camp COCO|Station Road|Sindhi Camp|Jaipur|Jaipur|Rajasthan||26.9239|75.8000|C G|Platinum|Y|ATM,Restroom,Air Filling",
            "Malviya Nagar Service Station|JLN Marg|Malviya Nagar|Jaipur|Jaipur|Rajasthan||26.8549|75.8243||Silver|N|Air Filling",
            "Panipat Highway Fuels|GT Road|Panipat|Panipat|Panipat|Haryana|NH44|29.3909|76.9635||Gold|Y|Restroom,Parking",
            "Swagat Karnal|GT Road|Karnal|Karnal|Karnal|Haryana|NH44|29.6857|76.9905|S|Platinum|Y|Food Court,Parking,Restroom",
            "Andheri COCO|Western Express Highway|Andheri East|Mumbai|Mumbai Suburban|Maharashtra||19.1197|72.8468|C|Platinum|Y|ATM,Restroom",
            "Bandra Service Station|Hill Road|Bandra West|Mumbai|Mumbai Suburban|Maharashtra||19.0596|72.8295||Gold|N|Air Filling",
    };

    /** Diesel (HSD) and petrol (MS) prices by state, Rs/litre. */
    private static double[] statePrices(String state) {
        switch (state) {
            case "Delhi": return new double[]{87.62, 94.72};
            case "Uttar Pradesh": return new double[]{87.81, 94.86};
            case "Haryana": return new double[]{87.86, 95.08};
            case "Rajasthan": return new double[]{90.36, 104.88};
            default: return new double[]{92.15, 103.44};
        }
    }

    private void seed() {
        for (String row : SEED) {
            String[] f = row.split("\\|", -1);
            Outlet o = new Outlet();
            o.index = outlets.size();
            o.name = f[0];
            o.address1 = f[1];
            o.address2 = f[2];
            o.city = f[3];
            o.district = f[4];
            o.state = f[5];
            o.highway = f[6];
            o.lat = Double.parseDouble(f[7]);
            o.lng = Double.parseDouble(f[8]);
            o.coco = f[9].contains("C");
            o.swagat = f[9].contains("S");
            o.xtraGreen = f[9].contains("G");
            o.networkType = f[10];
            o.dostRsa = "Y".equals(f[11]);
            o.amenities.addAll(List.of(f[12].split(",")));
            double[] prices = statePrices(o.state);
            // Freight to each outlet adds a few paise.
            o.hsd = round2(prices[0] + (o.index % 4) * 0.07);
            o.ms = round2(prices[1] + (o.index % 4) * 0.08);
            outlets.add(o);
        }
    }

    /* The outlet-search service */

    private Reply api(Request r) {
        if (!API_KEY.equals(r.header("Authozation"))) {
            return Reply.status(401, fail("UNAUTHORIZED"));
        }
        String action = r.param("action");
        if (action == null) return Reply.json(fail("INVALID_ACTION"));
        switch (action) {
            case "nearby_locations": return nearby(r);
            case "outlets": return allIndia(r);
            case "route_locations1": return route(r);
            case "byCityName": return byField(r.param("city"), o -> o.city);
            case "byState": return byField(r.param("state"), o -> o.state);
            case "byHighway": return byField(r.param("highway"), o -> o.highway);
            default: return Reply.json(fail("INVALID_ACTION"));
        }
    }

    /** Outlets within NEAR_ME_KM of the point, nearest first. */
    private Reply nearby(Request r) {
        double[] at = point(r.param("lat"), r.param("lng"));
        if (at == null) return Reply.json(fail("INVALID_LAT_LNG"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Outlet o : byDistanceFrom(at)) {
            double km = km(at[0], at[1], o.lat, o.lng);
            if (km <= NEAR_ME_KM) data.add(json(o, km));
        }
        return Reply.json(data.isEmpty() ? fail("NO_DATA_FOUND") : success(data, null));
    }

    /** All-India outlets: COCO and/or Swagat ones when asked (either kind when both), else all; nearest first. */
    private Reply allIndia(Request r) {
        double[] at = point(r.param("lat"), r.param("lng"));
        if (at == null) return Reply.json(fail("INVALID_LAT_LNG"));
        boolean coco = "true".equalsIgnoreCase(r.param("is_coco"));
        boolean swagat = "true".equalsIgnoreCase(r.param("is_swagat"));
        List<Map<String, Object>> data = new ArrayList<>();
        for (Outlet o : byDistanceFrom(at)) {
            if ((!coco && !swagat) || (coco && o.coco) || (swagat && o.swagat)) {
                data.add(json(o, km(at[0], at[1], o.lat, o.lng)));
            }
        }
        return Reply.json(data.isEmpty() ? fail("NO_DATA_FOUND") : success(data, null));
    }

    /**
     * The route from origin through the waypoints to destination, drawn as straight stretches with
     * a point every 2 km, and the outlets within ROUTE_CORRIDOR_KM of it in the order the route
     * passes them; an outlet's distance is how far along the route it lies.
     */
    private Reply route(Request r) {
        List<double[]> stops = new ArrayList<>();
        stops.add(parse(r.param("origin")));
        String waypoints = r.param("waypoints");
        if (waypoints != null) {
            for (String w : waypoints.split("\\|")) {
                if (!w.trim().isEmpty()) stops.add(parse(w));
            }
        }
        stops.add(parse(r.param("destination")));
        if (stops.contains(null)) return Reply.json(fail("INVALID_ROUTE"));
        List<double[]> line = densify(stops, 2);
        List<Map<String, Object>> data = new ArrayList<>();
        for (Outlet o : alongRoute(stops)) data.add(json(o, nearestOnLine(line, o.lat, o.lng)[1]));
        List<Map<String, Object>> polyline = new ArrayList<>();
        for (double[] p : line) {
            Map<String, Object> point = new LinkedHashMap<>();
            point.put("lat", round6(p[0]));
            point.put("lng", round6(p[1]));
            polyline.add(point);
        }
        Map<String, Object> reply = data.isEmpty() ? fail("NO_DATA_FOUND") : success(data, null);
        reply.put("polyline", polyline);
        return Reply.json(reply);
    }

    /** The outlets within ROUTE_CORRIDOR_KM of the route through the stops, in the order it passes them. */
    public List<Outlet> alongRoute(List<double[]> stops) {
        List<double[]> line = densify(stops, 2);
        List<double[]> found = new ArrayList<>();
        for (Outlet o : outlets) {
            double[] best = nearestOnLine(line, o.lat, o.lng);
            if (best[0] <= ROUTE_CORRIDOR_KM) found.add(new double[]{o.index, best[1]});
        }
        found.sort(Comparator.comparingDouble(f -> f[1]));
        List<Outlet> along = new ArrayList<>();
        for (double[] f : found) along.add(outlets.get((int) f[0]));
        return along;
    }

    private Reply byField(String value, java.util.function.Function<Outlet, String> field) {
        List<Map<String, Object>> data = new ArrayList<>();
        if (value != null && !value.trim().isEmpty()) {
            for (Outlet o : outlets) {
                if (field.apply(o).equalsIgnoreCase(value.trim())) data.add(json(o, -1));
            }
        }
        return Reply.json(data.isEmpty() ? fail("NO_DATA_FOUND") : success(data, null));
    }

    private List<Outlet> byDistanceFrom(double[] at) {
        List<Outlet> sorted = new ArrayList<>(outlets);
        sorted.sort(Comparator.comparingDouble(o -> km(at[0], at[1], o.lat, o.lng)));
        return sorted;
    }

    /** The outlet as the service sends it; km below 0 leaves distance1 out. */
    public Map<String, Object> json(Outlet o, double km) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("retailOutletName", o.name);
        m.put("address1", o.address1);
        m.put("address2", o.address2);
        m.put("address3", o.city);
        m.put("lat", o.lat);
        m.put("lng", o.lng);
        m.put("city", o.city);
        m.put("district", o.district);
        m.put("state", o.state);
        m.put("highway", o.highway);
        m.put("is_swagat", o.swagat);
        m.put("is_coco", o.coco);
        m.put("is_xtra_green", o.xtraGreen);
        m.put("merchant_type", "RO");
        m.put("network_ro", o.networkType.isEmpty() ? "No" : "Yes");
        m.put("network_ro_type", o.networkType);
        m.put("coco", o.coco ? "Yes" : "No");
        m.put("dost_rsa", o.dostRsa ? "Yes" : "No");
        m.put("dealer_code", 110000 + o.index);
        m.put("rsp_sap_code", 2100000 + o.index);
        m.put("xp_serial_ro", "XP" + (5000 + o.index));
        m.put("merchant_id", "IOC" + (880000 + o.index));
        List<Map<String, Object>> rsp = new ArrayList<>();
        rsp.add(price("HSD", o.hsd));
        rsp.add(price("MS", o.ms));
        m.put("rsp", rsp);
        List<Map<String, Object>> amenities = new ArrayList<>();
        for (String name : o.amenities) {
            Map<String, Object> a = new LinkedHashMap<>();
            a.put("name", name);
            a.put("icon", "https://" + Backend.SEARCH_OUTLET + "images/amenities/"
                    + name.toLowerCase(Locale.ROOT).replace(' ', '_') + ".png");
            amenities.add(a);
        }
        m.put("amenities", amenities);
        if (km >= 0) {
            Map<String, Object> distance = new LinkedHashMap<>();
            distance.put("display", String.format(Locale.ROOT, "%.1f Km", km));
            distance.put("value", Math.round(km * 1000));
            m.put("distance1", distance);
        }
        return m;
    }

    private static Map<String, Object> price(String product, double price) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("productName", product);
        m.put("price", String.format(Locale.ROOT, "%.2f", price));
        m.put("price_update_date", PRICE_DATE);
        return m;
    }

    private static Map<String, Object> success(List<Map<String, Object>> data, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "Success");
        m.put("errorMessage", message == null ? "" : message);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> fail(String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", "Fail");
        m.put("errorMessage", message);
        m.put("data", new ArrayList<>());
        return m;
    }

    /* Google web services */

    private Reply google(Request r) {
        try {
            if (!LoginRoutes.MAPS_KEY.equals(r.param("key"))) {
                return Reply.json(googleStatus("REQUEST_DENIED", "The provided API key is invalid."));
            }
            if (r.path.endsWith("maps/api/distancematrix/json")) return distanceMatrix(r);
            if (r.path.endsWith("maps/api/directions/json")) return directions(r);
            return Reply.status(404, googleStatus("NOT_FOUND", "Unknown service " + r.path));
        } catch (RuntimeException e) {
            return Reply.json(googleStatus("INVALID_REQUEST", String.valueOf(e.getMessage())));
        }
    }

    /** One origin, up to 25 destinations: road distance and driving time to each. */
    private Reply distanceMatrix(Request r) {
        // Only one "lat,lng" origin is read, unlike Google, which accepts several origins
        // separated by "|" as well as place names. For example, "28.6,77.2|28.7,77.1" splits into
        // three comma parts, so parse returns null and the reply is INVALID_REQUEST.
        double[] origin = parse(r.param("origins"));
        String destinations = r.param("destinations");
        if (origin == null || destinations == null) return Reply.json(googleStatus("INVALID_REQUEST", null));
        String[] to = destinations.split("\\|");
        if (to.length > MATRIX_MAX_DESTINATIONS) return Reply.json(googleStatus("MAX_DIMENSIONS_EXCEEDED", null));
        List<Map<String, Object>> elements = new ArrayList<>();
        List<String> addresses = new ArrayList<>();
        for (String d : to) {
            // A destination that is not a "lat,lng" pair gets element status NOT_FOUND here,
            // whereas Google geocodes addresses and place names.
            double[] p = parse(d);
            Map<String, Object> element = new LinkedHashMap<>();
            if (p == null) {
                element.put("status", "NOT_FOUND");
            } else {
                // Road distance is the great-circle distance times ROAD_FACTOR, not a distance
                // routed over roads as Google gives. For example, 10 km in a straight line gives
                // 12500 m, and at ROAD_KMPH 45 that is 1000 s.
                double metres = km(origin[0], origin[1], p[0], p[1]) * ROAD_FACTOR * 1000;
                element.put("distance", distance(metres));
                element.put("duration", duration(metres));
                element.put("status", "OK");
            }
            elements.add(element);
            addresses.add(d);
        }
        Map<String, Object> reply = googleStatus("OK", null);
        // The origin and destination addresses echo the raw query text, where Google returns
        // formatted addresses.
        reply.put("origin_addresses", List.of(r.param("origins")));
        reply.put("destination_addresses", addresses);
        reply.put("rows", List.of(Map.of("elements", elements)));
        return Reply.json(reply);
    }

    /** A driving route through the stops: one leg per stretch, each one step with its line. */
    private Reply directions(Request r) {
        List<double[]> stops = new ArrayList<>();
        stops.add(parse(r.param("origin")));
        String waypoints = r.param("waypoints");
        if (waypoints != null) {
            for (String w : waypoints.split("\\|")) {
                // A "via:" waypoint becomes a stopover with its own leg here, whereas Google
                // passes through via: points without splitting the route into legs.
                String point = w.trim().startsWith("via:") ? w.trim().substring(4) : w.trim();
                // An "optimize:" entry is only dropped. The waypoints keep their given order,
                // unlike Google, which reorders them when optimize:true is set.
                if (!point.isEmpty() && !point.startsWith("optimize:")) stops.add(parse(point));
            }
        }
        stops.add(parse(r.param("destination")));
        if (stops.contains(null)) return Reply.json(googleStatus("NOT_FOUND", null));
        List<Map<String, Object>> legs = new ArrayList<>();
        List<Integer> order = new ArrayList<>();
        // Each leg holds a single straight step toward the next stop, where Google gives
        // turn-by-turn steps along roads.
        for (int i = 0; i + 1 < stops.size(); i++) {
            double[] a = stops.get(i), b = stops.get(i + 1);
            List<double[]> line = densify(List.of(a, b), 1);
            double metres = km(a[0], a[1], b[0], b[1]) * ROAD_FACTOR * 1000;
            Map<String, Object> step = new LinkedHashMap<>();
            step.put("distance", distance(metres));
            step.put("duration", duration(metres));
            step.put("start_location", latLng(a));
            step.put("end_location", latLng(b));
            step.put("polyline", Map.of("points", encode(line)));
            step.put("html_instructions", "Drive towards " + round6(b[0]) + "," + round6(b[1]));
            step.put("travel_mode", "DRIVING");
            Map<String, Object> leg = new LinkedHashMap<>();
            leg.put("distance", distance(metres));
            leg.put("duration", duration(metres));
            leg.put("start_location", latLng(a));
            leg.put("end_location", latLng(b));
            leg.put("start_address", round6(a[0]) + "," + round6(a[1]));
            leg.put("end_address", round6(b[0]) + "," + round6(b[1]));
            leg.put("steps", List.of(step));
            legs.add(leg);
            // waypoint_order therefore always lists 0, 1, 2 and so on in request order, one index
            // per waypoint.
            if (i > 0) order.add(i - 1);
        }
        Map<String, Object> route = new LinkedHashMap<>();
        route.put("summary", "Stand-in road");
        route.put("legs", legs);
        route.put("overview_polyline", Map.of("points", encode(densify(stops, 1))));
        route.put("waypoint_order", order);
        Map<String, Object> reply = googleStatus("OK", null);
        reply.put("routes", List.of(route));
        return Reply.json(reply);
    }

    private static Map<String, Object> googleStatus(String status, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        if (message != null) m.put("error_message", message);
        return m;
    }

    private static Map<String, Object> distance(double metres) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("text", metres < 1000 ? Math.round(metres) + " m" : String.format(Locale.ROOT, "%.1f km", metres / 1000));
        m.put("value", Math.round(metres));
        return m;
    }

    private static Map<String, Object> duration(double metres) {
        long seconds = Math.round(metres / 1000 / ROAD_KMPH * 3600);
        long minutes = Math.max(1, Math.round(seconds / 60.0));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("text", minutes < 60 ? minutes + " mins" : (minutes / 60) + " hours " + (minutes % 60) + " mins");
        m.put("value", seconds);
        return m;
    }

    private static Map<String, Object> latLng(double[] p) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lat", p[0]);
        m.put("lng", p[1]);
        return m;
    }

    /* Geometry */

    /** Great-circle distance in km. */
    public static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The stops joined by straight stretches with a point at least every stepKm. */
    static List<double[]> densify(List<double[]> stops, double stepKm) {
        List<double[]> line = new ArrayList<>();
        line.add(stops.get(0));
        for (int i = 0; i + 1 < stops.size(); i++) {
            double[] a = stops.get(i), b = stops.get(i + 1);
            int n = Math.max(1, (int) Math.ceil(km(a[0], a[1], b[0], b[1]) / stepKm));
            for (int k = 1; k <= n; k++) {
                line.add(new double[]{a[0] + (b[0] - a[0]) * k / n, a[1] + (b[1] - a[1]) * k / n});
            }
        }
        return line;
    }

    /** {distance from the line, distance along the line to the nearest point}, km. */
    static double[] nearestOnLine(List<double[]> line, double lat, double lng) {
        double best = Double.MAX_VALUE, along = 0, walked = 0;
        for (int i = 0; i + 1 < line.size(); i++) {
            double[] a = line.get(i), b = line.get(i + 1);
            double segment = km(a[0], a[1], b[0], b[1]);
            // Project on the stretch in a local flat frame (km east, km north of a).
            double kx = 111.32 * Math.cos(Math.toRadians(a[0])), ky = 110.574;
            double bx = (b[1] - a[1]) * kx, by = (b[0] - a[0]) * ky;
            double px = (lng - a[1]) * kx, py = (lat - a[0]) * ky;
            double len2 = bx * bx + by * by;
            double t = len2 == 0 ? 0 : Math.max(0, Math.min(1, (px * bx + py * by) / len2));
            double d = Math.hypot(px - t * bx, py - t * by);
            if (d < best) {
                best = d;
                along = walked + t * segment;
            }
            walked += segment;
        }
        return new double[]{best, along};
    }

    /** Google's encoded polyline format. */
    static String encode(List<double[]> points) {
        StringBuilder out = new StringBuilder();
        long lastLat = 0, lastLng = 0;
        for (double[] p : points) {
            long lat = Math.round(p[0] * 1e5), lng = Math.round(p[1] * 1e5);
            encodeValue(lat - lastLat, out);
            encodeValue(lng - lastLng, out);
            lastLat = lat;
            lastLng = lng;
        }
        return out.toString();
    }

    private static void encodeValue(long v, StringBuilder out) {
        v = v < 0 ? ~(v << 1) : v << 1;
        while (v >= 0x20) {
            out.append((char) ((0x20 | (v & 0x1f)) + 63));
            v >>= 5;
        }
        out.append((char) (v + 63));
    }

    static double[] point(String lat, String lng) {
        try {
            double[] p = {Double.parseDouble(lat), Double.parseDouble(lng)};
            return Math.abs(p[0]) <= 90 && Math.abs(p[1]) <= 180 ? p : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** "lat,lng" or null. */
    static double[] parse(String latLng) {
        if (latLng == null) return null;
        String[] parts = latLng.trim().split(",");
        return parts.length == 2 ? point(parts[0].trim(), parts[1].trim()) : null;
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static double round6(double v) {
        return Math.round(v * 1e6) / 1e6;
    }
}
