package com.ralrerel.iocl.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in telematics data set, shared by the telematics route classes: per client login id a few
 * vehicles (with driver, speed limit and groups) and for each a track of timestamped points every
 * five minutes over the last 35 days up to now (or up to when the device went silent), laid on a
 * loop of real towns around Delhi. Each vehicle repeats a 12-hour cycle (6 h driving, 1 h idling
 * with the engine on, 5 h halted with the engine off), placed so that at "now" it is in the state
 * its dashboard bucket needs. Trips and activities are derived from the same vehicles. Everything
 * the GraphQL operations answer (totals, sessions, stoppages) is computed from these points.
 */
public class Fleet {
    public static final long STEP = 300;
    public static final long CYCLE = 12 * 3600;
    public static final long DRIVE = 6 * 3600;
    public static final long IDLE = 3600;
    public static final long DAYS = 35;

    /** Towns of the loops the vehicles drive: name, lat, lng. */
    public static final Object[][] TOWNS = {
            {"Connaught Place, New Delhi, Delhi 110001", 28.6315, 77.2167},
            {"Sector 29, Gurugram, Haryana 122001", 28.4692, 77.0640},
            {"Sector 16, Faridabad, Haryana 121002", 28.4089, 77.3178},
            {"Sector 18, Noida, Uttar Pradesh 201301", 28.5708, 77.3261},
            {"Raj Nagar, Ghaziabad, Uttar Pradesh 201002", 28.6692, 77.4538},
            {"Model Town, Sonipat, Haryana 131001", 28.9931, 77.0151},
    };

    public static class Point {
        public long ts;
        public double lat;
        public double lng;
        public double speed;
        public boolean ignition;
        public boolean ha;
        public boolean hb;
        public boolean gps = true;
        public int satellites;
        public String address;
    }

    public static class Vehicle {
        public int clientLoginId;
        public int entityId;
        public String uniqueId;
        public String vehicleNumber;
        public String vehicleType;
        public String vehicleModel;
        public List<String> groups = new ArrayList<>();
        public String driverName;
        public String driverPhone;
        public String license;
        public String email;
        public int speedLimit;
        /** running, overspeed, idle, halt, no gps, offline, dead, no data */
        public String state;
        public double extBatVol = 12.6;
        public double intBatVol = 4032;
        public int gpsSignal = 24;
        public boolean primaryBattery = true;
        public List<Point> track = new ArrayList<>();

        public Point last() {
            return track.isEmpty() ? null : track.get(track.size() - 1);
        }
    }

    public static class Trip {
        public int tripId;
        public String tripName;
        public int status;
        public long from;
        public long to;
        public Vehicle vehicle;
        public int fromTown;
        public int toTown;
    }

    /** A stretch of one kind: "running" (engine on, moving), "idle" (engine on, still) or "halt" (engine off). */
    public static class Session {
        public String kind;
        public Point start;
        public Point end;
        public double km;
    }

    /** Totals of a vehicle's track over [from, to]. */
    public static class Totals {
        public Point first;
        public Point last;
        public double km;
        public double runningSeconds;
        public double idleSeconds;
        public double haltSeconds;
        public int ha;
        public int hb;
        public double maxSpeed;
        public double overspeedKm;
        public int overspeedCount;
        public int halts;

        public double avgSpeed() {
            return runningSeconds == 0 ? 0 : Math.round(km / (runningSeconds / 3600) * 100) / 100.0;
        }

        public int score() {
            return Math.max(0, 100 - 2 * (ha + hb) - overspeedCount);
        }
    }

    public final long now;
    public final List<Vehicle> vehicles = new ArrayList<>();
    public final List<Trip> trips = new ArrayList<>();

    /** The backend's one fleet (made on first use after each reset). */
    public static synchronized Fleet of(Backend backend) {
        Fleet fleet = backend.area(Fleet.class);
        if (fleet == null) {
            fleet = new Fleet(System.currentTimeMillis() / 1000);
            backend.area(fleet);
        }
        return fleet;
    }

    public Fleet(long now) {
        this.now = now;
        add(501, "MH12AB1234", "Truck", "Tata LPT 1613", "running", 0, "Ramesh Kumar", "9812345670", 60);
        add(501, "MH12CD5678", "Truck", "Ashok Leyland 1616", "overspeed", 1, "Suresh Yadav", "9812345671", 50);
        add(501, "DL01EF9012", "Tanker", "Eicher Pro 3015", "idle", 2, "Mahesh Singh", "9812345672", 60);
        add(501, "HR26GH3456", "Truck", "BharatBenz 1617R", "halt", 3, "Dinesh Sharma", "9812345673", 60);
        add(501, "UP16JK7890", "Pickup", "Mahindra Bolero Pik-Up", "no gps", 4, "Rajesh Gupta", "9812345674", 60);
        add(501, "HR55LM2345", "Truck", "Tata Signa 4018", "offline", 5, "Mukesh Verma", "9812345675", 60);
        add(501, "DL1LN6789", "Van", "Force Traveller", "dead", 0, "Naresh Pal", "9812345676", 60);
        add(501, "UP14PQ0123", "Truck", "Eicher Pro 2049", "no data", 1, null, null, 60);
        add(502, "RJ14RS4567", "Truck", "Tata LPT 1109", "running", 2, "Vikram Meena", "9823456701", 60);
        add(502, "RJ14TU8901", "Truck", "Ashok Leyland Ecomet", "halt", 3, "Ajay Saini", "9823456702", 60);
        int id = 9001;
        int[] statuses = {0, 4, 2, 1, 5, 3, 6};
        for (Vehicle v : vehicles) {
            if (v.state.equals("no data")) continue;
            int townBase = vehicles.indexOf(v) % TOWNS.length;
            for (int k = 0; k < 2; k++) {
                Trip t = new Trip();
                t.tripId = id++;
                t.vehicle = v;
                t.status = statuses[(vehicles.indexOf(v) * 2 + k) % statuses.length];
                t.fromTown = (townBase + k) % TOWNS.length;
                t.toTown = (townBase + k + 2) % TOWNS.length;
                t.tripName = town(t.fromTown).split(",")[1].trim() + " to " + town(t.toTown).split(",")[1].trim();
                long day = startOfDay(now) - (long) (k * 3 + 1) * 86400;
                if (t.status == 6) day = startOfDay(now) + 2 * 86400;
                t.from = day + 8 * 3600;
                t.to = day + 18 * 3600;
                if (t.status == 0 || t.status == 4 || t.status == 2) {
                    // Trips under way began four hours ago (on the hour) and are planned for ten.
                    t.from = now - Math.floorMod(now, 3600) - 4 * 3600;
                    t.to = t.from + 10 * 3600;
                }
                trips.add(t);
            }
        }
    }

    public static String town(int i) {
        return (String) TOWNS[i][0];
    }

    /** Midnight (JVM time zone, as the app's Calendar computes it) of the day holding ts. */
    public static long startOfDay(long ts) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        c.setTimeInMillis(ts * 1000);
        c.set(java.util.Calendar.HOUR_OF_DAY, 0);
        c.set(java.util.Calendar.MINUTE, 0);
        c.set(java.util.Calendar.SECOND, 0);
        c.set(java.util.Calendar.MILLISECOND, 0);
        return c.getTimeInMillis() / 1000;
    }

    private void add(int client, String number, String type, String model, String state, int loop,
                     String driver, String phone, int speedLimit) {
        Vehicle v = new Vehicle();
        v.clientLoginId = client;
        v.entityId = 100 + vehicles.size();
        v.uniqueId = String.valueOf(860000000000000L + 1111 * (vehicles.size() + 1));
        v.vehicleNumber = number;
        v.vehicleType = type;
        v.vehicleModel = model;
        v.state = state;
        v.groups.add(loop % 2 == 0 ? "North Zone" : "NCR Zone");
        v.driverName = driver;
        v.driverPhone = phone;
        v.license = driver == null ? null : "DL-" + (1420110012345L + vehicles.size());
        v.email = "fleet" + client + "@example.in";
        v.speedLimit = speedLimit;
        vehicles.add(v);
        if (state.equals("no data")) return;
        if (state.equals("dead")) {
            v.primaryBattery = false;
            v.extBatVol = 0;
            v.intBatVol = 3350;
        }
        // Where in its cycle each vehicle is at "now": driving, idling or halted.
        long phaseNow = state.equals("idle") ? DRIVE + 20 * 60 : state.equals("halt") ? DRIVE + IDLE + 90 * 60 : 3 * 3600 + loop * 600;
        long cycleStart = now - phaseNow;
        long end = now;
        if (state.equals("offline")) end = now - 50 * 3600;
        if (state.equals("dead")) end = now - 4 * 86400;
        long t0 = now - DAYS * 86400;
        t0 -= Math.floorMod(t0 - now, STEP);
        double km = 0;
        Point prev = null;
        for (long t = t0; t <= end; t += STEP) {
            long phase = Math.floorMod(t - cycleStart, CYCLE);
            Point p = new Point();
            p.ts = t;
            int n = (int) ((t - t0) / STEP);
            if (phase < DRIVE) {
                p.ignition = true;
                p.speed = 35 + (Math.floorMod(n * 37 + loop * 11, 31));
                if (state.equals("overspeed") && now - t < 1800) p.speed = speedLimit + 22;
                else if (state.equals("running") && now - t < 1800) p.speed = Math.min(p.speed, speedLimit - 5);
                else if (Math.floorMod(n + loop, 53) == 0) p.speed = speedLimit + 12;
                if (prev != null) km += p.speed * STEP / 3600.0;
                p.ha = Math.floorMod(n * 7 + loop, 97) == 0;
                p.hb = Math.floorMod(n * 5 + loop * 3, 89) == 0;
            } else {
                p.ignition = phase < DRIVE + IDLE;
                p.speed = 0;
            }
            place(p, loop, km);
            p.satellites = 9 + Math.floorMod(n, 5);
            if (state.equals("no gps") && now - t < 2 * 3600) {
                p.gps = false;
                p.satellites = 0;
                if (prev != null) {
                    p.lat = prev.lat;
                    p.lng = prev.lng;
                    p.address = prev.address;
                }
            }
            v.track.add(p);
            prev = p;
        }
    }

    /** Puts a point km along the vehicle's loop of towns (straight legs between consecutive towns). */
    private static void place(Point p, int loop, double km) {
        int[] order = {loop % TOWNS.length, (loop + 1) % TOWNS.length, (loop + 3) % TOWNS.length, (loop + 2) % TOWNS.length};
        double total = 0;
        double[] legs = new double[order.length];
        for (int i = 0; i < order.length; i++) {
            legs[i] = km(lat(order[i]), lng(order[i]), lat(order[(i + 1) % order.length]), lng(order[(i + 1) % order.length]));
            total += legs[i];
        }
        double along = km % total;
        for (int i = 0; i < order.length; i++) {
            if (along <= legs[i] || i == order.length - 1) {
                double f = Math.min(1, along / legs[i]);
                int a = order[i], b = order[(i + 1) % order.length];
                p.lat = round6(lat(a) + (lat(b) - lat(a)) * f);
                p.lng = round6(lng(a) + (lng(b) - lng(a)) * f);
                p.address = f < 0.5 ? "Near " + town(a) : "Near " + town(b);
                return;
            }
            along -= legs[i];
        }
    }

    private static double round6(double v) {
        return Math.round(v * 1e6) / 1e6;
    }

    public static double lat(int town) {
        return (Double) TOWNS[town][1];
    }

    public static double lng(int town) {
        return (Double) TOWNS[town][2];
    }

    /** Great-circle distance in km (haversine, R = 6371 km). */
    public static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    public List<Vehicle> vehicles(int clientLoginId) {
        List<Vehicle> list = new ArrayList<>();
        for (Vehicle v : vehicles) {
            if (v.clientLoginId == clientLoginId) list.add(v);
        }
        return list;
    }

    public Vehicle vehicle(String uniqueId) {
        for (Vehicle v : vehicles) {
            if (v.uniqueId.equals(uniqueId)) return v;
        }
        return null;
    }

    public List<Trip> trips(int clientLoginId) {
        List<Trip> list = new ArrayList<>();
        for (Trip t : trips) {
            if (t.vehicle.clientLoginId == clientLoginId) list.add(t);
        }
        return list;
    }

    /** The points with from <= ts <= to. */
    public static List<Point> points(Vehicle v, long from, long to) {
        List<Point> list = new ArrayList<>();
        for (Point p : v.track) {
            if (p.ts >= from && p.ts <= to) list.add(p);
        }
        return list;
    }

    private static String kind(Point p) {
        return !p.ignition ? "halt" : p.speed > 0 ? "running" : "idle";
    }

    /** Consecutive stretches of one kind over [from, to]; each lasts until the next stretch's first point. */
    public static List<Session> sessions(Vehicle v, long from, long to) {
        List<Session> list = new ArrayList<>();
        Session current = null;
        Point prev = null;
        for (Point p : points(v, from, to)) {
            String kind = kind(p);
            if (current != null && prev != null && prev.speed > 0 && p.speed > 0) {
                current.km += km(prev.lat, prev.lng, p.lat, p.lng);
            }
            if (current == null || !current.kind.equals(kind)) {
                if (current != null) current.end = p;
                current = new Session();
                current.kind = kind;
                current.start = p;
                list.add(current);
            }
            current.end = p;
            prev = p;
        }
        return list;
    }

    /** Totals over [from, to]: each point's state counts for the time until the next point. */
    public static Totals totals(Vehicle v, long from, long to) {
        Totals t = new Totals();
        List<Point> points = points(v, from, to);
        Point prev = null;
        boolean inOverspeed = false;
        for (Point p : points) {
            if (t.first == null) t.first = p;
            t.last = p;
            if (p.ha) t.ha++;
            if (p.hb) t.hb++;
            t.maxSpeed = Math.max(t.maxSpeed, p.speed);
            boolean over = p.speed > v.speedLimit;
            if (over && !inOverspeed) t.overspeedCount++;
            inOverspeed = over;
            if (prev != null) {
                long dt = p.ts - prev.ts;
                String kind = kind(prev);
                if (kind.equals("running")) t.runningSeconds += dt;
                else if (kind.equals("idle")) t.idleSeconds += dt;
                else t.haltSeconds += dt;
                if (!kind(p).equals("halt") || !kind.equals("halt")) {
                    double d = p.speed > 0 ? km(prev.lat, prev.lng, p.lat, p.lng) : 0;
                    t.km += d;
                    if (over) t.overspeedKm += d;
                }
                if (kind(p).equals("halt") && !kind.equals("halt")) t.halts++;
            }
            prev = p;
        }
        t.km = Math.round(t.km * 100) / 100.0;
        t.overspeedKm = Math.round(t.overspeedKm * 100) / 100.0;
        return t;
    }

    /** Activities of a client: each engine-on stretch (driving then idling) overlapping [from, to]. */
    public List<Map<String, Object>> activities(int clientLoginId, long from, long to) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Vehicle v : vehicles(clientLoginId)) {
            Point start = null;
            Point prev = null;
            for (Point p : v.track) {
                if (p.ignition && start == null) start = p;
                if (!p.ignition && start != null) {
                    addActivity(list, v, start, prev, from, to, true);
                    start = null;
                }
                prev = p;
            }
            if (start != null) addActivity(list, v, start, prev, from, to, false);
        }
        return list;
    }

    private void addActivity(List<Map<String, Object>> list, Vehicle v, Point start, Point end, long from, long to, boolean completed) {
        if (end.ts < from || start.ts > to) return;
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("uniqueId", v.uniqueId);
        a.put("vehicleNumber", v.vehicleNumber);
        a.put("fromTs", String.valueOf(start.ts));
        a.put("toTs", String.valueOf(end.ts));
        a.put("activity_completed", completed);
        a.put("__typename", "Activity");
        list.add(a);
    }
}
