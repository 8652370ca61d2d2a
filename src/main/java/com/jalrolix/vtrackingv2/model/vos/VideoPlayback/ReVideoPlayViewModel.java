/*
 * Android ViewModel holding a single Boolean LiveData that starts with no value.
 * setReVideoPlayLiveData publishes through setValue, so it must be called on the main thread, and
 * each call notifies the active observers.
 */
package com.jalrolix.vtrackingv2.model.vos.VideoPlayback;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ReVideoPlayViewModel extends ViewModel {
    private MutableLiveData<Boolean> reVideoPlay = new MutableLiveData<>();

    public ReVideoPlayViewModel() {
    }

    /**
     * Returns the mutable instance itself, so any holder can also push values directly without
     * going through the setter.
     */
    public MutableLiveData<Boolean> getReVideoPlayLiveData() {
        return reVideoPlay;
    }

    public void setReVideoPlayLiveData(Boolean reVideoPlay) {
        this.reVideoPlay.setValue(reVideoPlay);
    }
}
