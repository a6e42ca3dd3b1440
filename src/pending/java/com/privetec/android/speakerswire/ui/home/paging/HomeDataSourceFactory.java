package com.privetec.android.speakerswire.ui.home.paging;

import androidx.i.d;
import androidx.lifecycle.s;

import com.privetec.android.speakerswire.ui.home.feed.VideoFeedDataSource;
import com.privetec.android.speakerswire.ui.home.model.VideoUIModel;

public class HomeDataSourceFactory extends d.a_2<Integer, VideoUIModel> {
    private s<VideoFeedDataSource> dataSourceLiveData = new s<>();
    private VideoFeedDataSource dataSource;

    /**
     * Each call creates a new HomeDataSource, keeps a reference to it, passes it to
     * dataSourceLiveData, and returns it.
     */
    @Override
    public d a() {
        dataSource = new VideoFeedDataSource();
        dataSourceLiveData.a(dataSource);
        return dataSource;
    }

    public s<VideoFeedDataSource> getDataSourceLiveData() {
        return dataSourceLiveData;
    }
}
