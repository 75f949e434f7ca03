package com.renvato.go.common.mvvm.view;

/**
 * ================================================
 * View层的接口
 * ================================================
 */
public interface IBaseView {
}
