// Stands in for the vendor smart-home SDK: the one in-memory state behind all stand-in classes
// (accounts, homes, members, devices, shares, scenes, pairing, routes, services). Tests may read
// and seed it through StandInStore.get().
package com.tuya.smart.standin;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.home.sdk.api.ITuyaHomeStatusListener;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.MemberBean;
import com.tuya.smart.panelcaller.api.AbsPanelCallerService;
import com.tuya.smart.scene.business.TuyaSceneBusinessManager;
import com.tuya.smart.scene.business.api.ITuyaSceneBusinessService;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.social.auth.manager.api.AuthorityBean;
import com.tuya.smart.wrapper.api.TuyaWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StandInStore {
    /** Roles as the SDK numbers them. */
    public static final int OWNER = 2, ADMIN = 1, MEMBER = 0;

    public static final class Account {
        public final String uid, email;
        public String password, countryCode, nickName, headPic;
        Account(String uid, String email, String password, String countryCode) {
            this.uid = uid; this.email = email; this.password = password; this.countryCode = countryCode;
            this.nickName = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        }
    }

    public static final class Home {
        public final long id;
        public String name, geoName;
        public double lat, lon;
        public final List<Member> members = new ArrayList<>();
        Home(long id) { this.id = id; }
    }

    public static final class Member {
        public final long memberId, homeId;
        public final String uid;
        public String nickName;
        public int role;
        Member(long memberId, long homeId, String uid, String nickName, int role) {
            this.memberId = memberId; this.homeId = homeId; this.uid = uid; this.nickName = nickName; this.role = role;
        }
    }

    public static final class Device {
        public final String devId;
        public final long homeId;
        public String name, productId, verSw = "1.0.0";
        public boolean online = true;
        public int order, switchDp = 1;
        public final Map<String, Object> dps = new LinkedHashMap<>();
        Device(String devId, long homeId) { this.devId = devId; this.homeId = homeId; }
    }

    /** A device share from one account to another; memberId identifies it. */
    public static final class Share {
        public final long memberId;
        public final String ownerUid, receiverUid;
        public String remarkName;
        public final List<String> devIds = new ArrayList<>();
        Share(long memberId, String ownerUid, String receiverUid, String remarkName) {
            this.memberId = memberId; this.ownerUid = ownerUid; this.receiverUid = receiverUid; this.remarkName = remarkName;
        }
    }

    public static final class Scene {
        public final String id;
        public final long homeId;
        public String name, coverIcon, displayColor;
        public boolean enabled = true, stickyOnTop;
        /** Null for a tap-to-run scene; an automation keeps its conditions here. */
        public List<Object> conditions;
        public final List<SceneAction> actions = new ArrayList<>();
        Scene(String id, long homeId, String name) { this.id = id; this.homeId = homeId; this.name = name; }
    }

    /** Running a scene publishes these dps to this device. */
    public static final class SceneAction {
        public final String devId;
        public final Map<String, Object> dps;
        public SceneAction(String devId, Map<String, Object> dps) { this.devId = devId; this.dps = dps; }
    }

    /** A device near the phone that waits to be paired (Wi-Fi or BLE). */
    public static final class Pending {
        public final String productId, name, uuid;
        public final boolean ble;
        public final Map<String, Object> dps = new LinkedHashMap<>();
        Pending(String productId, String name, String uuid, boolean ble) {
            this.productId = productId; this.name = name; this.uuid = uuid; this.ble = ble;
        }
    }

    private static StandInStore instance = new StandInStore();
    private static Handler main;

    public static synchronized StandInStore get() { return instance; }

    /** Drops all state (for tests). */
    public static synchronized void reset() { instance = new StandInStore(); }

    public Application app;
    public boolean debugMode, optimusStarted, wrapperLoggedIn;
    public Account current;
    public final Map<String, Account> accounts = new LinkedHashMap<>(); // by lower-case email
    public final Map<Long, Home> homes = new LinkedHashMap<>();
    public final Map<String, Device> devices = new LinkedHashMap<>();
    public final List<Share> shares = new ArrayList<>();
    public final Map<String, Scene> scenes = new LinkedHashMap<>();
    public final Map<String, Long> tokens = new HashMap<>(); // pairing token -> home id
    public final Map<String, String> wifiPasswords = new HashMap<>(); // ssid -> password
    public final List<Pending> inPairingMode = new ArrayList<>();
    public final Map<String, String> newestFirmware = new HashMap<>(); // product id -> version
    public final Map<String, List<AuthorityBean>> authorities = new HashMap<>(); // uid -> bound platforms
    public boolean bluetoothOn = true;
    public long currentFamilyId = -1;
    public String currentFamilyName;
    public final List<TuyaWrapper.Router> routers = new ArrayList<>();
    public TuyaWrapper.RouteNotFound routeNotFound;
    public final Map<String, Object> services = new HashMap<>();
    public long sceneHomeId; // the scene bundle's scope (SceneScope)
    public double sceneLng, sceneLat;
    public Class<? extends android.app.Activity> sceneMapClazz;
    public boolean geofenceInsideOutside; // the scene bundle's config: geofences offer inside/outside
    final Map<Long, List<ITuyaHomeStatusListener>> homeListeners = new HashMap<>();
    final Map<String, List<IDevListener>> devListeners = new HashMap<>();
    private long nextId = 1000;

    private StandInStore() {
        services.put(AbsPanelCallerService.class.getName(), new AbsPanelCallerService());
        services.put(ITuyaSceneBusinessService.class.getName(), new TuyaSceneBusinessManager());
    }

    /** Runs the work later on the main looper, holding the store's lock, as the SDK answers asynchronously. */
    public void run(Runnable work) {
        synchronized (StandInStore.class) {
            if (main == null) main = new Handler(Looper.getMainLooper());
        }
        main.post(() -> { synchronized (this) { work.run(); } });
    }

    /** Like run, after [delayMs]: for calls that take a network round trip on a device. */
    public void runLater(Runnable work, long delayMs) {
        run(() -> main.postDelayed(() -> { synchronized (this) { work.run(); } }, delayMs));
    }

    public synchronized long nextId() { return ++nextId; }

    public synchronized Account account(String email) {
        return email == null ? null : accounts.get(email.trim().toLowerCase(java.util.Locale.ROOT));
    }

    public synchronized Account accountByUid(String uid) {
        for (Account a : accounts.values()) if (a.uid.equals(uid)) return a;
        return null;
    }

    public synchronized Account createAccount(String email, String password, String countryCode) {
        Account a = new Account("u" + nextId(), email.trim().toLowerCase(java.util.Locale.ROOT), password, countryCode);
        accounts.put(a.email, a);
        return a;
    }

    /** The current user's membership of that home, or null. */
    public synchronized Member membership(long homeId) {
        Home home = homes.get(homeId);
        if (home == null || current == null) return null;
        for (Member m : home.members) if (m.uid.equals(current.uid)) return m;
        return null;
    }

    public synchronized int myRole(long homeId) {
        Member m = membership(homeId);
        return m == null ? -1 : m.role;
    }

    public synchronized Home createHome(String name, double lon, double lat, String geoName) {
        Home home = new Home(nextId());
        home.name = name; home.lon = lon; home.lat = lat; home.geoName = geoName;
        home.members.add(new Member(nextId(), home.id, current.uid, current.nickName, OWNER));
        homes.put(home.id, home);
        return home;
    }

    public synchronized void removeHome(Home home) {
        homes.remove(home.id);
        for (Device d : new ArrayList<>(devices.values())) if (d.homeId == home.id) removeDevice(d);
        scenes.values().removeIf(s -> s.homeId == home.id);
        tokens.values().removeIf(id -> id == home.id);
        homeListeners.remove(home.id);
    }

    /** Snapshot as the current user sees it: home devices plus the devices shared with the user. */
    public synchronized HomeBean homeBean(Home home) {
        List<DeviceBean> own = new ArrayList<>(), shared = new ArrayList<>();
        for (Device d : devices.values()) if (d.homeId == home.id) own.add(deviceBean(d, false));
        if (current != null) {
            for (Share s : shares) {
                if (!s.receiverUid.equals(current.uid)) continue;
                for (String id : s.devIds) if (devices.containsKey(id)) shared.add(deviceBean(devices.get(id), true));
            }
        }
        return new HomeBean(home.id, home.name, home.geoName, home.lat, home.lon, myRole(home.id), own, shared);
    }

    public synchronized DeviceBean deviceBean(Device d, boolean shared) {
        return new DeviceBean(d.devId, d.name, d.productId, d.online, new LinkedHashMap<>(d.dps), d.verSw,
                shared, d.switchDp, d.order);
    }

    public synchronized MemberBean memberBean(Member m) {
        Account a = accountByUid(m.uid);
        return new MemberBean(m.memberId, m.nickName, a == null ? null : a.email, a == null ? null : a.headPic, m.role);
    }

    /** Devices the current user may see: those of the user's homes and those shared with the user. */
    public synchronized Device visibleDevice(String devId) {
        Device d = devId == null ? null : devices.get(devId);
        if (d == null || current == null) return null;
        if (membership(d.homeId) != null) return d;
        for (Share s : shares) if (s.receiverUid.equals(current.uid) && s.devIds.contains(devId)) return d;
        return null;
    }

    /** Puts a device near the phone in pairing mode (for tests and the run). */
    public synchronized Pending putInPairingMode(String productId, String name, boolean ble) {
        Pending p = new Pending(productId, name, "uuid" + nextId(), ble);
        inPairingMode.add(p);
        return p;
    }

    /** The first waiting device of that kind; when none waits, a plain one is switched into pairing mode. */
    public synchronized Pending pending(boolean ble) {
        for (Pending p : inPairingMode) if (p.ble == ble) return p;
        return putInPairingMode("", null, ble);
    }

    public synchronized Device addDevice(long homeId, Pending p) {
        inPairingMode.remove(p);
        Device d = new Device("dev" + nextId(), homeId);
        d.productId = p.productId;
        d.dps.putAll(p.dps);
        int count = 0;
        for (Device other : devices.values()) if (other.homeId == homeId) count++;
        d.order = count + 1;
        d.name = p.name != null ? p.name : "Device " + d.order;
        devices.put(d.devId, d);
        for (ITuyaHomeStatusListener l : listeners(homeListeners, homeId)) l.onDeviceAdded(d.devId);
        return d;
    }

    public synchronized void removeDevice(Device d) {
        devices.remove(d.devId);
        for (Share s : shares) s.devIds.remove(d.devId);
        shares.removeIf(s -> s.devIds.isEmpty());
        for (ITuyaHomeStatusListener l : listeners(homeListeners, d.homeId)) l.onDeviceRemoved(d.devId);
        for (IDevListener l : listeners(devListeners, d.devId)) l.onRemoved(d.devId);
    }

    public synchronized void publish(Device d, Map<String, Object> dps, String json) {
        d.dps.putAll(dps);
        for (IDevListener l : listeners(devListeners, d.devId)) l.onDpUpdate(d.devId, json);
    }

    public synchronized void rename(Device d, String name) {
        d.name = name;
        for (IDevListener l : listeners(devListeners, d.devId)) l.onDevInfoUpdate(d.devId);
    }

    public synchronized void addScene(Scene scene) { scenes.put(scene.id, scene); }

    public synchronized Scene newScene(long homeId, String name) {
        Scene scene = new Scene("scene" + nextId(), homeId, name);
        addScene(scene);
        return scene;
    }

    synchronized <K, L> List<L> listeners(Map<K, List<L>> map, K key) {
        List<L> list = map.get(key);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    synchronized <K, L> void listen(Map<K, List<L>> map, K key, L listener, boolean add) {
        List<L> list = map.get(key);
        if (list == null) map.put(key, list = new ArrayList<>());
        list.remove(listener);
        if (add) list.add(listener);
    }

    /** The scene SDK's form of each scene (conditions, actions, match type, effective period) as last saved, by scene id. */
    public final Map<String, Object> sceneRules = new HashMap<>();
    /** The scene bundle's listener of scene changes (the scene SDK's push), or null. */
    public Object sceneChangeListener;
    /** The scene bundle's weather condition kinds: id, name, entity type, value range or enum values (value, name). */
    public static final class WeatherKind {
        public final String subId, name, unit;
        public final int entityType, min, max, step;
        public final String[] operators;
        public final String[][] values;

        public WeatherKind(String subId, String name, int entityType, String unit, int min, int max, int step,
                String[] operators, String[][] values) {
            this.subId = subId; this.name = name; this.entityType = entityType; this.unit = unit;
            this.min = min; this.max = max; this.step = step; this.operators = operators; this.values = values;
        }
    }

    /** A city the weather service knows: id, name, province, pinyin and where it lies. */
    public static final class City {
        public final String id, name, province, pinyin;
        public final double lat, lon;

        public City(String id, String name, String province, String pinyin, double lat, double lon) {
            this.id = id; this.name = name; this.province = province; this.pinyin = pinyin; this.lat = lat; this.lon = lon;
        }
    }

    public final List<WeatherKind> weatherKinds = new ArrayList<>(java.util.Arrays.asList(
            new WeatherKind("temp", "Temperature", 3, "\u00b0C", -40, 50, 1, new String[]{"<", "==", ">"}, null),
            new WeatherKind("humidity", "Humidity", 3, null, 0, 0, 0, null,
                    new String[][]{{"dry", "Dry"}, {"comfort", "Comfortable"}, {"wet", "Wet"}}),
            new WeatherKind("condition", "Weather", 3, null, 0, 0, 0, null,
                    new String[][]{{"sunny", "Sunny"}, {"cloudy", "Cloudy"}, {"rainy", "Rainy"}, {"snowy", "Snowy"}, {"polluted", "Hazy"}}),
            new WeatherKind("pm25", "PM2.5", 3, null, 0, 0, 0, null,
                    new String[][]{{"fine", "Fine"}, {"good", "Good"}, {"bad", "Polluted"}}),
            new WeatherKind("sunsetrise", "Sunset/Sunrise", 3, null, 0, 0, 0, null,
                    new String[][]{{"sunrise", "Sunrise"}, {"sunset", "Sunset"}}),
            new WeatherKind("windSpeed", "Wind speed", 3, "m/s", 0, 62, 1, new String[]{"<", ">"}, null)));

    public final List<City> cities = new ArrayList<>(java.util.Arrays.asList(
            new City("c1", "Madrid", "Madrid", "madrid", 40.4168, -3.7038),
            new City("c2", "Barcelona", "Catalonia", "barcelona", 41.3874, 2.1686),
            new City("c3", "Valencia", "Valencia", "valencia", 39.4699, -0.3763),
            new City("c4", "Sevilla", "Andalusia", "sevilla", 37.3891, -5.9845),
            new City("c5", "Bilbao", "Basque Country", "bilbao", 43.2630, -2.9350),
            new City("c6", "Lisbon", "Lisbon", "lisbon", 38.7223, -9.1393),
            new City("c7", "Paris", "Ile-de-France", "paris", 48.8566, 2.3522)));

    public boolean sceneFahrenheit; // the app's temperature unit for scene conditions
    public final Map<String, Boolean> scenePreferences = new HashMap<>(); // the scene bundle's stored flags
    // condition kinds (entity types) the scene bundle offers besides geofences: tap-to-run, device, weather, timer
    public final List<Integer> sceneConditionTypes = new ArrayList<>(java.util.Arrays.asList(99, 1, 3, 6));
    /** The scene SDK's scene styles (cover colours as hex digits, cover icons) and the most scenes a home may have. */
    public final List<String> sceneCoverColors = new ArrayList<>(java.util.Arrays.asList("63A993", "F5A623", "4A90E2", "D0021B"));
    public final List<String> sceneCoverIcons = new ArrayList<>(java.util.Arrays.asList("scene_icon_home.png", "scene_icon_label.png"));
    public int sceneLimit = 100;
    /** Recommended scenes a home's user said no to ("homeId/sceneId"). */
    public final java.util.Set<String> sceneDislikes = new java.util.HashSet<>();

    /** A data point as the device's product defines it: what scene conditions and actions offer. */
    public static final class DpSchema {
        public final int id;
        public final String name, type; // type: bool, value, enum, string, raw
        public String mode = "rw", unit = "", inputType; // mode: rw, ro (reported only) or wr (set only)
        public int min, max = 100, step = 1, scale;
        public final List<String> range = new ArrayList<>(); // an enum's values
        public DpSchema(int id, String name, String type) { this.id = id; this.name = name; this.type = type; }
    }

    public final Map<String, List<DpSchema>> schemas = new HashMap<>(); // product id -> its data points

    /** The device's data points: its product's, else one a dp it reports, typed by its value. */
    public synchronized List<DpSchema> schema(Device d) {
        List<DpSchema> list = schemas.get(d.productId);
        if (list != null) return list;
        list = new ArrayList<>();
        for (Map.Entry<String, Object> e : d.dps.entrySet()) {
            int id;
            try { id = Integer.parseInt(e.getKey()); } catch (NumberFormatException ex) { continue; }
            Object v = e.getValue();
            String type = v instanceof Boolean ? "bool" : v instanceof Number ? "value" : "string";
            DpSchema dp = new DpSchema(id, id == d.switchDp ? "Switch" : "DP " + id, type);
            if (v instanceof Number) dp.max = Math.max(100, ((Number) v).intValue());
            list.add(dp);
        }
        return list;
    }

    /** The account's message push packages: kind ("mobileVoiceSend", "smsSend") -> messages left; none bought: absent. */
    public final Map<String, Integer> pushPackages = new HashMap<>();

    /** A scene the vendor cloud recommends (a template): tap-to-run or automation, for homes with a device of one of its products (none: any home). */
    public static final class Recommend {
        public final long id;
        public final String name;
        public String coverIcon;
        public boolean automation;
        public final List<String> productIds = new ArrayList<>();
        public final java.util.Set<Long> collectedIn = new java.util.HashSet<>(), unlikedIn = new java.util.HashSet<>(); // home ids
        Recommend(long id, String name) { this.id = id; this.name = name; }
    }

    public final Map<Long, Recommend> recommends = new LinkedHashMap<>();
    public final Map<String, String> productShopUrls = new HashMap<>(); // product id -> the shop page of that product

    public synchronized Recommend newRecommend(String name, boolean automation, String... productIds) {
        Recommend r = new Recommend(nextId(), name);
        r.automation = automation;
        r.productIds.addAll(java.util.Arrays.asList(productIds));
        recommends.put(r.id, r);
        return r;
    }

    /** The scene tab's guide banners the vendor cloud serves: text, picture URL. */
    public final List<String[]> sceneGuideBanners = new ArrayList<>();

    /** Whether the app is an OEM build (the scene bundle's ConfigUtil.isOem). */
    public boolean sceneOemApp;

    /** The scene grids' span counts the app configures, by config key (PadSceneUtil). */
    public final Map<String, Integer> sceneSpanCounts = new HashMap<>();

    /** Whether the scene tab shows the home's name whatever the home (ConfigUtil.showFamilyManageOnly). */
    public boolean sceneFamilyManageOnly;

    /** The vendor UI kit's component feature configs the app sets, as JSON by component name (UIConfigUtil). */
    public final Map<String, String> uiFeatureConfigs = new HashMap<>();

    /** The app's pack config values (the vendor's PackConfig): key -> value; a key not given falls back to the caller's default. */
    public final Map<String, String> packConfig = new HashMap<>();

    /** A scene's run as the vendor cloud logs it: when, and for each action's device whether it was done (offline or gone: not). */
    public static final class SceneRun {
        public final String eventId, sceneId, sceneName;
        public final long homeId, time;
        public final Map<String, Boolean> done = new LinkedHashMap<>(); // device id -> done
        SceneRun(String eventId, Scene sc, long time) {
            this.eventId = eventId; this.sceneId = sc.id; this.sceneName = sc.name; this.homeId = sc.homeId; this.time = time;
        }
    }

    /** The scene runs, oldest first. */
    public final List<SceneRun> sceneRuns = new ArrayList<>();

    public synchronized SceneRun newSceneRun(Scene sc) {
        SceneRun run = new SceneRun("event" + nextId(), sc, System.currentTimeMillis());
        sceneRuns.add(run);
        return run;
    }

    /** The theme's colours by key (the vendor theme kit's dynamic colours, TyThemeRes). */
    public final Map<String, Integer> themeColors = new HashMap<>();

    /** The app's UI mode as the vendor theme kit reports it (TyTheme.getAppUiMode): 1 dark, 2 light, 3 following the system (0: not set, light). */
    public int appUiMode;

    /** The cloud APIs the SDK's network layer (Business) answers: API name -> answer (JSON text) from the call; none by default. */
    public final Map<String, java.util.function.Function<com.tuya.smart.android.base.ApiParams, String>> cloudApis = new HashMap<>();

    /** A room of a home (the SDK's rooms) and the devices placed in it. */
    public static final class Room {
        public final long id, homeId;
        public String name;
        public final List<String> devIds = new ArrayList<>();
        Room(long id, long homeId, String name) { this.id = id; this.homeId = homeId; this.name = name; }
    }

    /** The homes' rooms, by id (none until added). */
    public final Map<Long, Room> rooms = new LinkedHashMap<>();

    public synchronized Room addRoom(long homeId, String name) {
        Room room = new Room(nextId(), homeId, name);
        rooms.put(room.id, room);
        return room;
    }

    /** The room a device is placed in, or null. */
    public synchronized Room roomOf(String devId) {
        for (Room r : rooms.values()) if (r.devIds.contains(devId)) return r;
        return null;
    }

    /** Places a device in a room of its home (out of the room it was in). */
    public synchronized void moveToRoom(String devId, Room room) {
        for (Room r : rooms.values()) r.devIds.remove(devId);
        room.devIds.add(devId);
    }

    /** Device icons the user set (device id -> the icon's URL); a device without one has none. */
    public final Map<String, String> deviceIcons = new HashMap<>();

    /** A file signed for upload to the cloud storage: its target URL, and once stored, its bytes. */
    public static final class Upload {
        public final String token, bizType, fileName, url;
        public byte[] content;
        public String contentType;
        Upload(String token, String bizType, String fileName, String url) {
            this.token = token; this.bizType = bizType; this.fileName = fileName; this.url = url;
        }
    }

    /** The cloud storage's uploads, by the sign's token. */
    public final Map<String, Upload> uploads = new LinkedHashMap<>();

    public synchronized Upload signUpload(String bizType, String fileName) {
        String token = "upload" + nextId();
        Upload upload = new Upload(token, bizType, fileName, "https://storage.standin.invalid/" + bizType + "/" + token + "/" + fileName);
        uploads.put(token, upload);
        return upload;
    }
}
