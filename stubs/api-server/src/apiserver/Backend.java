/*
 * Keeps a whole app backend in memory, loaded from a seed JSON string. handle turns each
 * method-and-path call into a private routine that reads or changes the shared maps, then returns
 * the answer data or throws ApiError with a code and message. SMS codes are written to the log
 * instead of being sent, and uploads are kept as bytes in memory. Files that the seed names but
 * that were never uploaded are made up on request.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.function.Consumer;

/**
 * The backend's state and rules (/work/shared/API.md): accounts, SMS codes, tokens, videos with
 * per-user thumbs, recommends, comments and shares, tags, topics, albums, events, uploads and device
 * fingerprints, all in memory, starting from the seed file. The entry points are synchronized.
 */
final class Backend {
    static final int BAD_INPUT = 1, BAD_ACCOUNT = 2, BAD_CODE = 3, NOT_FOUND = 4, TAKEN = 5, NOT_LOGGED_IN = 21;
    private static final long CODE_LIFE = 5 * 60_000, VERIFIED_LIFE = 10 * 60_000;
    private static final Set<String> SEND_TYPES = Set.of("login", "register", "forget", "bindMobile");
    private static final Gson GSON = new Gson();

    /** An answer with a non-0 code: the msg is what the app toasts. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static void check(boolean ok, int code, String msg) {
        if (!ok) {
            throw new ApiError(code, msg);
        }
    }

    // ---- the seed file's shape, which is also the state ----

    static final class Seed {
        List<User> users = new ArrayList<>();
        List<Video> videos = new ArrayList<>();
        List<Tag> tags = new ArrayList<>();
        List<Topic> topics = new ArrayList<>();
        List<Vote> votes = new ArrayList<>();
        List<Album> albums = new ArrayList<>();
        JsonObject appConfig;
        Upgrade upgrade;
    }

    static final class User {
        String id, username, password, nickName, mobile, avatarUrl, signature, province, wechatCode;
        /** How the user last logged in, named as the app reads it: SMS, ACCOUNT or WECHAT_APP. */
        String source;
        long registerTime;
        int sex, age;
    }

    static final class Video {
        String id, title, userId, url, cover, state = "1";
        long createdAt;
        int time, width = 720, height = 1280, playCount, shareCount, commentCount, recommendCount, thumbCount;
        List<String> tags = new ArrayList<>();
        transient Set<String> thumbs = new HashSet<>(), recommends = new HashSet<>(), sharers = new HashSet<>();
        transient List<Comment> comments = new ArrayList<>();
        transient int shares;

        int thumbs() { return thumbCount + thumbs.size(); }
        int recommends() { return recommendCount + recommends.size(); }
        int comments() { return commentCount + comments.size(); }
        int shares() { return shareCount + shares; }
    }

    record Comment(String userId, String parentId, String content, long time) {}

    static final class Tag {
        String id, type, name, cover;
        int level, heat;
    }

    static final class Topic { // also the answer TopicHot
        String id, title, content, cover;
        int discussCount;
    }

    static final class Vote {
        String id, desc;
        int votes;
    }

    static final class Album {
        String id, title, cover, others;
        int state = 1;
        long createdAt, updatedAt;
        List<String> videoIds = new ArrayList<>();
    }

    static final class Upgrade { // also the answer AppUpgradeInfo
        String versionCode, versionName, upgradeUrl, upgradeType, upgradeTips;
    }

    // ---- answer shapes: the field names of com.renvato.go.api.entity ----

    static final class VideoOut { // TiktokBean
        String id, cover, url, coverImgUrl, firstFrame, title, userId, nickName, avatarUrl, others, state;
        long createdAt, updatedAt;
        int time, playCount, shareCount, commentCount, recommendCount, type, width, height, thumbCount;
        boolean thumbed, recommended, shared;
        List<TagOut> tags;
    }

    static final class UserDTO { // TiktokUserBean
        String id, nickName, avatar, others, state, avatarUrl;
        long createAt, updateAt;
    }

    static final class VideoUserData { // TiktokVideoUserData
        VideoOut videoDTO;
        UserDTO userDTO;
        String shareUrl, shareTitle, shareContent, shareImageUrl;
    }

    static final class TagOut { // Tags, and TagInfo
        String id, type, name, cover;
        int level, videoCount, playCount, heat;
    }

    static class Page {
        int currentPage, pageSize, resultCount, pageCount;
    }

    static final class VideoListData extends Page {
        int videoCount, playCount;
        List<VideoUserData> data;
        List<TagOut> listTags;
    }

    static final class TopicListData extends Page {
        List<AlbumOut> data;
    }

    static final class AlbumOut { // VideoList
        String id, title, cover, others;
        int state;
        long createdAt, updatedAt;
        String playCount, recommendCount, thumbCount;
    }

    record ShareInfo(String shareUrl, String shareTitle, String shareContent, String shareImageUrl) {}
    record CommonCount(int count) {}
    record FileUpload(String url, String extData) {}
    record HotVote(String desc) {}
    record Upload(String contentType, byte[] bytes) {}
    private record Code(String code, long expires) {}

    // ---- state ----

    private final String base;
    private final Consumer<String> log;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Video> videos = new LinkedHashMap<>();
    private final Map<String, Tag> tags = new LinkedHashMap<>();
    private final Map<String, Album> albums = new LinkedHashMap<>();
    private final Seed seed;
    private final Map<String, String> tokens = new HashMap<>(); // token -> user id
    private final Map<String, Code> codes = new HashMap<>(); // mobile|sendType -> code sent
    private final Map<String, Long> verified = new HashMap<>(); // mobile|sendType -> verified until
    private final List<JsonObject> events = new ArrayList<>();
    private final Map<String, Upload> uploads = new HashMap<>(); // path -> file
    private final Set<String> seedFiles = new HashSet<>();
    private final Map<String, byte[]> fingerprints = new HashMap<>(); // sdid -> device data

    Backend(String seedJson, String base, Consumer<String> log) {
        this.base = base;
        this.log = log;
        seed = GSON.fromJson(seedJson, Seed.class);
        seed.users.forEach(u -> users.put(u.id, u));
        seed.videos.forEach(v -> videos.put(v.id, v));
        seed.tags.forEach(t -> tags.put(t.id, t));
        seed.albums.forEach(a -> albums.put(a.id, a));
        users.values().forEach(u -> seedFiles.add(u.avatarUrl));
        videos.values().forEach(v -> { seedFiles.add(v.url); seedFiles.add(v.cover); });
        tags.values().forEach(t -> seedFiles.add(t.cover));
        albums.values().forEach(a -> seedFiles.add(a.cover));
        seed.topics.forEach(t -> seedFiles.add(t.cover));
        seedFiles.add(seed.upgrade.upgradeUrl);
    }

    /** One API call: returns the answer's `data`, or throws ApiError. */
    synchronized Object handle(ApiServer.Req r) {
        return switch (r.method() + " " + r.path()) {
            case "POST sms/sendCode" -> sendCode(r.str("mobile"), r.str("sendType"));
            case "POST sms/verifyCode" -> verifyCode(r.str("mobile"), r.str("sendType"), r.str("verifyCode"));
            case "POST user/login/sms" -> loginSms(r.str("mobile"), r.str("verifyCode"));
            case "POST user/login/account" -> loginAccount(r.str("username"), r.str("password"));
            case "POST user/login/accountRegister" -> register(r.str("mobile"), r.str("password"), r.str("passwordConfirm"));
            case "POST user/forgetPassword" -> forgetPassword(r.str("mobile"), r.str("verifyCode"), r.str("password"));
            case "POST user/bindMobile" -> bindMobile(user(r), r.token(), r.str("mobile"), r.str("verifyCode"));
            case "POST user/login/wechatApp" -> loginWechat(r.str("code"));
            case "GET user/info" -> userOut(user(r), r.token());
            case "GET app/config" -> seed.appConfig;
            case "GET appUpgrade/info" -> upgradeOut();
            case "POST log/record" -> record(r.json());
            case "GET video/recommend" -> page(feed(true), r, new Page()).stream().map(v -> videoUser(v, r)).toList();
            case "GET video/latest" -> page(feed(false), r, new Page()).stream().map(v -> videoUser(v, r)).toList();
            case "POST thumb/click" -> toggle(user(r), video(refId(r)), "thumb", true);
            case "POST thumb/cancel" -> toggle(user(r), video(refId(r)), "thumb", false);
            case "POST video/recommend/add" -> toggle(user(r), video(r.str("videoId")), "recommend", true);
            case "POST video/recommend/remove" -> toggle(user(r), video(r.str("videoId")), "recommend", false);
            case "POST comment/add" -> comment(user(r), video(r.str("refId")), r.str("parentId"), r.str("content"));
            case "POST share/add" -> share(optionalUser(r), video(r.str("refId")));
            case "GET video/search" -> search(r.query("content"), r);
            case "GET tag/hot" -> hotTags(r.query("type"));
            case "GET topic/hotVote" -> seed.votes.stream().max(Comparator.comparingInt(v -> v.votes))
                    .map(v -> new HotVote(v.desc)).orElse(null);
            case "GET topic/hot" -> seed.topics.stream().max(Comparator.comparingInt(t -> t.discussCount))
                    .map(this::topicOut).orElse(null);
            case "GET videoList/page" -> albumPage(r);
            case "GET video/pageByIds" -> byIds(r.query("id"), r);
            case "GET video/pageByTag" -> videoList(videosOf(tag(r.query("tagId"))), List.of(tag(r.query("tagId"))), r, true);
            case "GET tag/info" -> tagOut(tag(r.query("id")));
            case "GET tag/shareInfo" -> tagShare(tag(r.query("id")));
            case "GET tag/xxxxx" -> tags.values().stream()
                    .filter(t -> t.name.codePointCount(0, t.name.length()) == r.intQuery("length", -1)).count();
            default -> throw new ApiError(404, "no such call: " + r.method() + " /" + r.path());
        };
    }

    // ---- accounts and SMS codes ----

    private Object sendCode(String mobile, String sendType) {
        checkMobile(mobile);
        check(SEND_TYPES.contains(sendType), BAD_INPUT, "sendType must be one of " + SEND_TYPES);
        User owner = byMobile(mobile);
        check(owner == null || !(sendType.equals("register") || sendType.equals("bindMobile")), TAKEN, "该手机号已注册");
        check(owner != null || !sendType.equals("forget"), NOT_FOUND, "该手机号未注册");
        String code = String.format("%04d", random.nextInt(10000));
        codes.put(mobile + "|" + sendType, new Code(code, System.currentTimeMillis() + CODE_LIFE));
        log.accept("sms mobile=" + mobile + " sendType=" + sendType + " code=" + code);
        return null;
    }

    /** The code sent for (mobile, sendType) matches and is still alive. */
    private void checkCode(String mobile, String sendType, String code) {
        checkMobile(mobile);
        Code sent = codes.get(mobile + "|" + sendType);
        boolean ok = sent != null && sent.expires >= System.currentTimeMillis() && sent.code.equals(code);
        check(ok, BAD_CODE, "验证码错误或已过期");
    }

    private Object verifyCode(String mobile, String sendType, String code) {
        checkCode(mobile, sendType, code);
        verified.put(mobile + "|" + sendType, System.currentTimeMillis() + VERIFIED_LIFE);
        return null;
    }

    private JsonObject loginSms(String mobile, String code) {
        checkCode(mobile, "login", code);
        codes.remove(mobile + "|login");
        User user = byMobile(mobile);
        return login(user != null ? user : newUser(mobile, null, "用户" + mobile.substring(7)), "SMS");
    }

    private JsonObject loginAccount(String username, String password) {
        User user = users.values().stream()
                .filter(u -> username != null && (username.equals(u.mobile) || username.equals(u.username)))
                .findFirst().orElse(null);
        check(user != null && user.password != null && user.password.equals(password), BAD_ACCOUNT, "账号或密码错误");
        return login(user, "ACCOUNT");
    }

    private JsonObject register(String mobile, String password, String passwordConfirm) {
        checkMobile(mobile);
        Long until = verified.get(mobile + "|register");
        check(until != null && until >= System.currentTimeMillis(), BAD_CODE, "请先验证手机号");
        checkPassword(password);
        check(password.equals(passwordConfirm), BAD_INPUT, "两次输入的密码不一致");
        check(byMobile(mobile) == null, TAKEN, "该手机号已注册");
        verified.remove(mobile + "|register");
        codes.remove(mobile + "|register");
        User user = newUser(mobile, null, "用户" + mobile.substring(7));
        user.password = password;
        return login(user, "ACCOUNT");
    }

    private JsonObject forgetPassword(String mobile, String code, String password) {
        checkCode(mobile, "forget", code);
        User user = byMobile(mobile);
        check(user != null, NOT_FOUND, "该手机号未注册");
        checkPassword(password);
        user.password = password;
        codes.remove(mobile + "|forget");
        verified.remove(mobile + "|forget");
        return userOut(user, null);
    }

    private JsonObject bindMobile(User user, String token, String mobile, String code) {
        checkCode(mobile, "bindMobile", code);
        User owner = byMobile(mobile);
        check(owner == null || owner == user, TAKEN, "该手机号已被其他账号绑定");
        codes.remove(mobile + "|bindMobile");
        user.mobile = mobile;
        return userOut(user, token);
    }

    /** The WeChat code exchange is a sign-in service: each code stands for one user. */
    private JsonObject loginWechat(String code) {
        check(code != null && !code.isBlank(), BAD_INPUT, "微信授权失败");
        User user = users.values().stream().filter(u -> code.equals(u.wechatCode)).findFirst()
                .orElseGet(() -> newUser(null, code, "微信用户" + (users.size() + 1)));
        return login(user, "WECHAT_APP");
    }

    private User newUser(String mobile, String wechatCode, String nickName) {
        User u = new User();
        int n = users.size() + 1;
        while (users.containsKey("u" + n)) {
            n++;
        }
        u.id = "u" + n;
        u.mobile = u.username = mobile;
        u.wechatCode = wechatCode;
        u.nickName = nickName;
        u.registerTime = System.currentTimeMillis();
        users.put(u.id, u);
        log.accept("user created id=" + u.id + (mobile != null ? " mobile=" + mobile : " wechat"));
        return u;
    }

    private JsonObject login(User user, String source) {
        user.source = source;
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.id);
        log.accept("login user=" + user.id + " token=" + token);
        return userOut(user, token);
    }

    /** The entity User: the stored fields without password, plus the token and counts. */
    private JsonObject userOut(User u, String token) {
        JsonObject o = GSON.toJsonTree(u).getAsJsonObject();
        o.remove("password");
        o.remove("wechatCode");
        o.addProperty("accessToken", token);
        o.addProperty("avatarUrl", abs(u.avatarUrl));
        o.addProperty("registered", true);
        o.addProperty("commentCount", videos.values().stream().flatMap(v -> v.comments.stream())
                .filter(c -> c.userId().equals(u.id)).count());
        return o;
    }

    private User optionalUser(ApiServer.Req r) {
        String id = r.token() == null ? null : tokens.get(r.token());
        return id == null ? null : users.get(id);
    }

    /** The token's user; no or an unknown token answers code 21. */
    private User user(ApiServer.Req r) {
        User user = optionalUser(r);
        check(user != null, NOT_LOGGED_IN, "请先登录");
        return user;
    }

    private User byMobile(String mobile) {
        return users.values().stream().filter(u -> mobile.equals(u.mobile)).findFirst().orElse(null);
    }

    private static void checkMobile(String mobile) {
        check(mobile != null && mobile.matches("1\\d{10}"), BAD_INPUT, "请输入有效的手机号码");
    }

    private static void checkPassword(String password) {
        check(password != null && password.length() >= 6, BAD_INPUT, "密码至少6位");
    }

    // ---- videos ----

    private Video video(String id) {
        Video v = id == null ? null : videos.get(id);
        check(v != null, NOT_FOUND, "视频不存在");
        return v;
    }

    private static String refId(ApiServer.Req r) {
        String refId = r.str("refId");
        return refId == null || refId.isEmpty() ? r.str("thumbId") : refId;
    }

    /** Recommend: most played first. Latest: newest first. */
    private List<Video> feed(boolean recommend) {
        Comparator<Video> order = recommend
                ? Comparator.comparingInt((Video v) -> v.playCount).reversed()
                : Comparator.comparingLong((Video v) -> v.createdAt).reversed();
        return videos.values().stream().sorted(order.thenComparing(v -> v.id)).toList();
    }

    private VideoUserData videoUser(Video v, ApiServer.Req r) {
        User viewer = optionalUser(r);
        User author = users.get(v.userId);
        VideoOut o = copy(v, VideoOut.class, "tags");
        o.url = abs(v.url);
        o.cover = o.coverImgUrl = o.firstFrame = abs(v.cover);
        o.updatedAt = v.createdAt;
        o.shareCount = v.shares();
        o.commentCount = v.comments();
        o.recommendCount = v.recommends();
        o.thumbCount = v.thumbs();
        o.thumbed = viewer != null && v.thumbs.contains(viewer.id);
        o.recommended = viewer != null && v.recommends.contains(viewer.id);
        o.shared = viewer != null && v.sharers.contains(viewer.id);
        o.tags = v.tags.stream().map(tags::get).map(this::tagOut).toList();
        VideoUserData d = new VideoUserData();
        d.videoDTO = o;
        if (author != null) {
            o.nickName = author.nickName;
            o.avatarUrl = abs(author.avatarUrl);
            d.userDTO = new UserDTO();
            d.userDTO.id = author.id;
            d.userDTO.nickName = author.nickName;
            d.userDTO.avatar = d.userDTO.avatarUrl = o.avatarUrl;
            d.userDTO.state = "1";
            d.userDTO.createAt = d.userDTO.updateAt = author.registerTime;
        }
        d.shareUrl = base + "web/video/" + v.id;
        d.shareTitle = v.title;
        d.shareContent = v.playCount + "次播放";
        d.shareImageUrl = o.cover;
        return d;
    }

    /** Sets or clears the user's thumb (or recommend) of the video; answers the video's count. */
    private CommonCount toggle(User user, Video v, String what, boolean on) {
        Set<String> users = what.equals("thumb") ? v.thumbs : v.recommends;
        if (on ? users.add(user.id) : users.remove(user.id)) {
            log.accept((on ? "" : "un") + what + " " + v.id + " by " + user.id);
        }
        return new CommonCount(what.equals("thumb") ? v.thumbs() : v.recommends());
    }

    private CommonCount comment(User user, Video v, String parentId, String content) {
        check(content != null && !content.isBlank(), BAD_INPUT, "评论内容不能为空");
        v.comments.add(new Comment(user.id, parentId, content.trim(), System.currentTimeMillis()));
        log.accept("comment " + v.id + " by " + user.id + ": " + content.trim());
        return new CommonCount(v.comments());
    }

    private CommonCount share(User user, Video v) {
        v.shares++;
        if (user != null) {
            v.sharers.add(user.id);
        }
        return new CommonCount(v.shares());
    }

    /** Videos whose title or a tag name contains the text (ignoring case), most played first. */
    private VideoListData search(String text, ApiServer.Req r) {
        check(text != null && !text.isBlank(), BAD_INPUT, "请输入搜索内容");
        String q = text.trim().toLowerCase();
        List<Tag> hitTags = tags.values().stream().filter(t -> t.name.toLowerCase().contains(q)).toList();
        List<Video> hits = feed(true).stream().filter(v -> v.title.toLowerCase().contains(q)
                || v.tags.stream().anyMatch(id -> hitTags.contains(tags.get(id)))).toList();
        return videoList(hits, hitTags, r, true);
    }

    /** An album's videos, or the videos of a comma-separated id list. */
    private VideoListData byIds(String ids, ApiServer.Req r) {
        check(ids != null && !ids.isBlank(), BAD_INPUT, "缺少id");
        Album album = albums.get(ids.trim());
        List<Video> found = (album != null ? album.videoIds : List.of(ids.trim().split("\\s*,\\s*")))
                .stream().map(videos::get).filter(Objects::nonNull).toList();
        check(!found.isEmpty(), NOT_FOUND, "专辑不存在");
        Set<Tag> listTags = new LinkedHashSet<>();
        found.forEach(v -> v.tags.forEach(id -> listTags.add(tags.get(id))));
        return videoList(found, List.copyOf(listTags), r, false);
    }

    private VideoListData videoList(List<Video> all, List<Tag> listTags, ApiServer.Req r, boolean paged) {
        VideoListData d = new VideoListData();
        List<Video> page = paged ? page(all, r, d) : all;
        if (!paged) {
            d.currentPage = d.pageCount = 1;
            d.pageSize = d.resultCount = all.size();
        }
        d.data = page.stream().map(v -> videoUser(v, r)).toList();
        d.videoCount = all.size();
        d.playCount = all.stream().mapToInt(v -> v.playCount).sum();
        d.listTags = listTags.stream().map(this::tagOut).toList();
        return d;
    }

    // ---- tags, topics, albums ----

    private Tag tag(String id) {
        Tag t = id == null ? null : tags.get(id);
        check(t != null, NOT_FOUND, "标签不存在");
        return t;
    }

    private List<Video> videosOf(Tag tag) {
        return feed(true).stream().filter(v -> v.tags.contains(tag.id)).toList();
    }

    private TagOut tagOut(Tag t) {
        TagOut o = copy(t, TagOut.class);
        o.cover = abs(t.cover);
        List<Video> list = videosOf(t);
        o.videoCount = list.size();
        o.playCount = list.stream().mapToInt(v -> v.playCount).sum();
        return o;
    }

    private List<TagOut> hotTags(String type) {
        check(type != null && !type.isBlank(), BAD_INPUT, "缺少type");
        return tags.values().stream().filter(t -> type.equals(t.type))
                .sorted(Comparator.comparingInt((Tag t) -> t.heat).reversed()).map(this::tagOut).toList();
    }

    private ShareInfo tagShare(Tag t) {
        return new ShareInfo(base + "web/tag/" + t.id, "#" + t.name, videosOf(t).size() + "个视频，快来看看", abs(t.cover));
    }

    private Topic topicOut(Topic t) {
        Topic o = copy(t, Topic.class);
        o.cover = abs(t.cover);
        return o;
    }

    private TopicListData albumPage(ApiServer.Req r) {
        TopicListData d = new TopicListData();
        List<Album> newestFirst = albums.values().stream().sorted(Comparator.comparingLong((Album a) -> a.createdAt).reversed()).toList();
        d.data = page(newestFirst, r, d).stream().map(a -> {
            List<Video> list = a.videoIds.stream().map(videos::get).filter(Objects::nonNull).toList();
            AlbumOut o = copy(a, AlbumOut.class, "videoIds");
            o.cover = abs(a.cover);
            o.playCount = String.valueOf(list.stream().mapToInt(v -> v.playCount).sum());
            o.recommendCount = String.valueOf(list.stream().mapToInt(Video::recommends).sum());
            o.thumbCount = String.valueOf(list.stream().mapToInt(Video::thumbs).sum());
            return o;
        }).toList();
        return d;
    }

    // ---- app, events, uploads, fingerprints ----

    private Upgrade upgradeOut() {
        Upgrade o = copy(seed.upgrade, Upgrade.class);
        o.upgradeUrl = abs(o.upgradeUrl);
        return o;
    }

    /** Stores the event; answers the number stored. */
    private int record(JsonObject body) {
        JsonElement event = body.get("event");
        check(event != null && event.isJsonPrimitive() && !event.getAsString().isBlank(), BAD_INPUT, "缺少event");
        events.add(body);
        log.accept("event " + event.getAsString() + " " + body.get("data"));
        return events.size();
    }

    synchronized List<JsonObject> events() {
        return List.copyOf(events);
    }

    synchronized FileUpload upload(String fileName, byte[] bytes, String extData) {
        String name = fileName == null || fileName.isBlank() ? "file" : fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "files/up/" + (uploads.size() + 1) + "/" + name;
        uploads.put(path, new Upload(typeOf(path), bytes));
        log.accept("upload " + path + " (" + bytes.length + " bytes)");
        return new FileUpload(abs(path), extData);
    }

    /** A file under files/: an upload, or made-up content for a file the seed names; else null. */
    synchronized Upload file(String path) {
        Upload up = uploads.get(path);
        if (up != null || !seedFiles.contains(path)) {
            return up;
        }
        if (path.endsWith(".png")) {
            return new Upload("image/png", ApiServer.png(72, 128, path.hashCode() & 0xffffff));
        }
        return new Upload(typeOf(path), ("stand-in content of " + path + "\n").repeat(16).getBytes(StandardCharsets.UTF_8));
    }

    /** The server device id (sdid) for the device data: the same data gets the same id. */
    synchronized String fingerprint(byte[] data) {
        try {
            StringBuilder sdid = new StringBuilder("sd");
            for (byte b : MessageDigest.getInstance("SHA-256").digest(data)) {
                sdid.append(String.format("%02x", b));
            }
            String id = sdid.substring(0, 32);
            if (fingerprints.put(id, data) == null) {
                log.accept("fingerprint " + data.length + " bytes -> new sdid " + id);
            }
            return id;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- helpers ----

    /** A new `type` holding the fields of `from` with the same names, except those skipped. */
    private static <T> T copy(Object from, Class<T> type, String... skip) {
        JsonObject fields = GSON.toJsonTree(from).getAsJsonObject();
        for (String name : skip) {
            fields.remove(name);
        }
        return GSON.fromJson(fields, type);
    }

    private static String typeOf(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
                : p.endsWith(".mp4") ? "video/mp4" : p.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
    }

    private String abs(String path) {
        return path == null || path.startsWith("http://") || path.startsWith("https://") ? path : base + path;
    }

    /** One page of the list (currentPage from 1, pageSize default 10); fills the paging fields. */
    private static <T> List<T> page(List<T> all, ApiServer.Req r, Page info) {
        info.pageSize = Math.max(1, r.intQuery("pageSize", 10));
        info.currentPage = Math.max(1, r.intQuery("currentPage", 1));
        info.resultCount = all.size();
        info.pageCount = (all.size() + info.pageSize - 1) / info.pageSize;
        int from = (int) Math.min((long) (info.currentPage - 1) * info.pageSize, all.size());
        return all.subList(from, Math.min(from + info.pageSize, all.size()));
    }
}
