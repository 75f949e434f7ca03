package com.renvato.go.common.mvvm.model;

/**
 * ================================================
 * Model层的接口
 * ================================================
 */
public interface IModel {
}
