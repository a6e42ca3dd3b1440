package com.privetec.android.speakerswire.ui.home.paging;

import androidx.paging.DataSource;
import androidx.lifecycle.MutableLiveData;

import com.privetec.android.speakerswire.ui.home.data.HomeDataSource;
import com.privetec.android.speakerswire.ui.home.model.VideoUIModel;

public class HomeDataSourceFactory extends DataSource.Factory<Long, VideoUIModel> {
    private MutableLiveData<HomeDataSource> dataSourceLiveData = new MutableLiveData<>();
    private HomeDataSource dataSource;

    /**
     * Each call creates a new HomeDataSource, keeps a reference to it, passes it to
     * dataSourceLiveData, and returns it.
     */
    @Override
    public DataSource create() {
        dataSource = new HomeDataSource();
        dataSourceLiveData.postValue(dataSource);
        return dataSource;
    }

    public MutableLiveData<HomeDataSource> getDataSourceLiveData() {
        return dataSourceLiveData;
    }
}
