/*
 * Search response model: a list of results, each pairing a video record with a user record. Both
 * records keep private fields behind plain getters and setters, so all reads and writes go through
 * those accessors. No field is validated or defaulted beyond Java's zero, false and null.
 */
package com.renvato.go.api.entity.main;

import java.util.List;

/**
 * 搜索结果返回
 */

public class Search {

    public List<SearchResult> data;

    /**
     * One search hit; both parts stay null until set, and nothing here requires either one.
     */
    public static class SearchResult {

        public VideoDTO videoDTO;
        public UserDTO userDTO;

        public VideoDTO getVideoDTO() {
            return videoDTO;
        }

        public void setVideoDTO(VideoDTO videoDTO) {
            this.videoDTO = videoDTO;
        }

        public UserDTO getUserDTO() {
            return userDTO;
        }

        public void setUserDTO(UserDTO userDTO) {
            this.userDTO = userDTO;
        }
    }

    /**
     * Video fields as returned by search; counts are ints and timestamps are longs.
     */
    public static class VideoDTO {

        private String id;
        private String cover;
        private String url;
        private String title;
        private String others;
        private String state;
        /**
         * Creation and update times are held as raw long values; no unit is fixed here.
         */
        private long createdAt;
        private long updatedAt;
        private int playCount;
        private int shareCount;
        private int commentCount;
        private int recomendCount;
        /**
         * Per-user flags; each is false until its setter is called.
         */
        private boolean recommended, thumbed, shared;
        /**
         * Tag names as a plain string array.
         */
        private String[] tags;

        /**
         * Boolean accessors use the is prefix expected by bean conventions.
         */
        public boolean isRecommended() {
            return recommended;
        }

        public void setRecommended(boolean recommended) {
            this.recommended = recommended;
        }

        public boolean isThumbed() {
            return thumbed;
        }

        public void setThumbed(boolean thumbed) {
            this.thumbed = thumbed;
        }

        public boolean isShared() {
            return shared;
        }

        public void setShared(boolean shared) {
            this.shared = shared;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getOthers() {
            return others;
        }

        public void setOthers(String others) {
            this.others = others;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public long getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        public long getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
        }

        public int getPlayCount() {
            return playCount;
        }

        public void setPlayCount(int playCount) {
            this.playCount = playCount;
        }

        public int getShareCount() {
            return shareCount;
        }

        public void setShareCount(int shareCount) {
            this.shareCount = shareCount;
        }

        public int getCommentCount() {
            return commentCount;
        }

        public void setCommentCount(int commentCount) {
            this.commentCount = commentCount;
        }

        /**
         * Keeps the recomendCount spelling so accessor and field names match.
         */
        public int getRecomendCount() {
            return recomendCount;
        }

        public void setRecomendCount(int recomendCount) {
            this.recomendCount = recomendCount;
        }

        /**
         * Returns the stored array itself, so changing its elements changes this object's tags.
         */
        public String[] getTags() {
            return tags;
        }

        /**
         * Keeps the caller's array reference without copying it.
         */
        public void setTags(String[] tags) {
            this.tags = tags;
        }
    }

    /**
     * User fields as returned by search.
     */
    public static class UserDTO {

        private String id;
        private String nickName;
        private String avatar;
        private String others;
        private String state;
        private long createdAt;
        private long updatedAt;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getOthers() {
            return others;
        }

        public void setOthers(String others) {
            this.others = others;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        /**
         * Declared as Number although the field is long: the value is autoboxed to a Long, so 0
         * comes back as Long 0.
         */
        public Number getCreatedAt() {
            return createdAt;
        }

        /**
         * Setters take a primitive long while getters return Number, so a value read back needs
         * longValue() before it can be passed in again.
         */
        public void setCreatedAt(long createdAt) {
            this.createdAt = createdAt;
        }

        /**
         * Same boxing as getCreatedAt.
         */
        public Number getUpdatedAt() {
            return updatedAt;
        }

        public void setUpdatedAt(long updatedAt) {
            this.updatedAt = updatedAt;
        }
    }
}
