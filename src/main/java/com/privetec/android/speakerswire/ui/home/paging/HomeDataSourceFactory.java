package com.privetec.android.speakerswire.ui.home.paging;

import androidx.paging.DataSource;
import androidx.lifecycle.MutableLiveData;

import com.privetec.android.speakerswire.ui.home.feed.VideoFeedDataSource;
import com.privetec.android.speakerswire.ui.home.model.VideoUIModel;

public class HomeDataSourceFactory extends DataSource.Factory<Integer, VideoUIModel> {
    private MutableLiveData<VideoFeedDataSource> dataSourceLiveData = new MutableLiveData<>();
    private VideoFeedDataSource dataSource;

    /**
     * Each call creates a new VideoFeedDataSource, keeps a reference to it, passes it to
     * dataSourceLiveData, and returns it.
     */
    @Override
    public DataSource create() {
        dataSource = new VideoFeedDataSource();
        dataSourceLiveData.postValue(dataSource);
        return dataSource;
    }

    public MutableLiveData<VideoFeedDataSource> getDataSourceLiveData() {
        return dataSourceLiveData;
    }
}
