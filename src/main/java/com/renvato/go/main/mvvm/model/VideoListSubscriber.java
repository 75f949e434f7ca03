/*
 * Builds a video list from locally stored entries instead of the network. On subscription it reads
 * the list from TiktokRepository and wraps each entry with a user object built from that entry's
 * avatar and nickname. It then emits one ResultDTO holding the wrapped list and completes.
 */
package com.renvato.go.main.mvvm.model;

import com.renvato.go.api.dto.ResultDTO;
import com.renvato.go.api.entity.main.TiktokBean;
import com.renvato.go.api.entity.main.TiktokUserBean;
import com.renvato.go.api.entity.main.TiktokVideoUserData;
import com.renvato.go.common.BaseApplication;
import com.renvato.go.main.repository.TiktokRepository;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * Used as the source of an Observable; all work happens inside subscribe, once per subscription.
 */
class VideoListSubscriber implements ObservableOnSubscribe<ResultDTO<List<TiktokVideoUserData>>> {

    final VideoModel videoModel;

    VideoListSubscriber(VideoModel videoModel) {
        this.videoModel = videoModel;
    }

    @Override
    public void subscribe(ObservableEmitter<ResultDTO<List<TiktokVideoUserData>>> emitter) throws Exception {
        ResultDTO resultDTO = new ResultDTO();
        List dataList = new ArrayList();
        List<TiktokBean> tiktokList = TiktokRepository.getTiktokList(BaseApplication.getInstance());
        for (int i = 0; i < tiktokList.size(); i++) {
            TiktokVideoUserData tiktokVideoUserData = new TiktokVideoUserData();
            tiktokVideoUserData.videoDTO = tiktokList.get(i);
            // Writes coverImgUrl into the entry's own cover field; because the same object is
            // stored as videoDTO, the wrapper sees the copied value.
            tiktokList.get(i).cover = tiktokList.get(i).coverImgUrl;

            TiktokUserBean tiktokUserBean = new TiktokUserBean();
            tiktokUserBean.avatarUrl = tiktokList.get(i).avatarUrl;
            tiktokUserBean.nickName = tiktokList.get(i).nickName;
            tiktokVideoUserData.userDTO = tiktokUserBean;
            dataList.add(tiktokVideoUserData);
        }
        // Only data is filled in; code and msg stay as the new ResultDTO holds them, and an empty
        // repository list still emits one result with an empty list.
        resultDTO.data = dataList;
        emitter.onNext(resultDTO);
        emitter.onComplete();
    }
}
