/*
 * An empty repository whose constructor passes null to BaseModel.
 */
package com.renvato.go.me.repository;

import com.renvato.go.common.mvvm.model.BaseModel;

public class ReplyMeRepository extends BaseModel {
    protected ReplyMeRepository() {
        super(null);
    }
}
