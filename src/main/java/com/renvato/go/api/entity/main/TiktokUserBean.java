/*
 * Serializable user record with profile fields and creation and update times.
 */
package com.renvato.go.api.entity.main;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户信息
 * UserDTO
 */

public class TiktokUserBean implements Serializable {

 public String id, nickName, avatar, others, state, avatarUrl;
 public long createAt, updateAt;

 /**
  * Turns a JSON array string into an ArrayList of users, using a TypeToken for the generic type
  * and a fresh Gson per call.
  */
 public static List<TiktokUserBean> arrayTiktokUserBeanFromData(String str) {
  Type listType = new TypeToken<ArrayList<TiktokUserBean>>() {
  }.getType();
  return new Gson().fromJson(str, listType);
 }
}
