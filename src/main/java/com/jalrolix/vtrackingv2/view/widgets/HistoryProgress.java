/*
 * Inflates a playback control bar for replaying a journey: a play/pause button, a speed selector
 * and a seek bar. Handlers are attached only by setUpProgress, not by the constructors. Those
 * handlers report speed changes, play presses and the dragged position through
 * OnClickSpeedListener. The host feeds the playback position back in with updateSeekbar and swaps
 * the button icon with ShowPlayButton. It can also call noTouchListener to make the seek bar
 * display-only.
 */
package com.jalrolix.vtrackingv2.view.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalrolix.vtrackingv2.R;
import com.jalrolix.vtrackingv2.common.Common;

public class HistoryProgress extends FrameLayout {
    public interface OnClickSpeedListener{
        public void onChangeSpeed(int speed);

        public void onChangeProgress(int progress , int max);

        public void onPlayJourney(int speed);
    }

    private LinearLayout mLayoutSpeed , mLayoutPlay;
    private TextViewFont mTextSpeed;
    private OnClickSpeedListener mListener;
    private SeekBar mSeekBarSpeed;
    /**
     * Playback multipliers cycled by the speed button; mCurrentRate indexes into it and starts at
     * 0, so the bar opens at 1x.
     */
    private int[] speedArray = {1,2,4,8,16,32,64};
    private int mCurrentRate = 0;
    private ImageView mButtonPlay;
    private Context mContext;

    public HistoryProgress(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    public HistoryProgress(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context);
    }

    public HistoryProgress(@NonNull Context context, @Nullable AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context);
    }

    /**
     * Called from every constructor. The layout is inflated into this FrameLayout itself, so the
     * views found afterwards are its own children. No listeners are attached here.
     */
    private void initView(Context context)
    {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.view_history_seekbar,this);
        mButtonPlay = (ImageView)findViewById(R.id.view_history_seekbar_play);
        mSeekBarSpeed = (SeekBar)findViewById(R.id.view_history_seekbar_progress);
        mLayoutSpeed = (LinearLayout)findViewById(R.id.view_history_seekbar_layout_speed);
        mLayoutPlay = (LinearLayout)findViewById(R.id.view_history_layout_play);
        mTextSpeed = (TextViewFont)findViewById(R.id.view_history_seekbar_text_speed);
    }

    /**
     * Shows the current speed and attaches all handlers. mListener is dereferenced inside the
     * handlers without a check, so setListener must have run before the user can tap or drag.
     */
    public void setUpProgress(){
        mTextSpeed.setText(getSpeedRate(speedArray[mCurrentRate]));
        mLayoutSpeed.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Wraps around: from index 6 (64x) the next tap returns to index 0 (1x), and the
                // listener receives 1.
                if(mCurrentRate + 1 < speedArray.length){
                    mCurrentRate +=1;
                }else{
                    mCurrentRate = 0;
                }
                mTextSpeed.setText(getSpeedRate(speedArray[mCurrentRate]));
                mListener.onChangeSpeed(speedArray[mCurrentRate]);
            }
        });
        mLayoutPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.disableMultipleClick(v , 1000);
                mListener.onPlayJourney((speedArray[mCurrentRate]));
            }
        });
        mSeekBarSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.d("onProgressChanged" , seekBar.getProgress() +" onProgressChanged");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Progress is reported only when a drag ends, together with the max so the
                // receiver can scale it. onProgressChanged above only logs, so updates made
                // through updateSeekbar never reach the listener.
                mListener.onChangeProgress(seekBar.getProgress(),seekBar.getMax());
            }
        });
    }

    /**
     * Consuming every touch event keeps the SeekBar from handling drags, so afterwards only
     * updateSeekbar moves it.
     */
    public void noTouchListener(){
        mSeekBarSpeed.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    public void setListener(OnClickSpeedListener listener){
        this.mListener = listener;
    }

    /**
     * Converts a position within totalTime to the bar's scale, then adds one. For example,
     * currentPos 50 of totalTime 100 on a max of 100 gives 0.5 * 100 = 50, which is set as 51.
     */
    public void updateSeekbar(int currentPos , int totalTime){
        double rateSeek = (double)((double) currentPos / (double )totalTime);
        mSeekBarSpeed.setProgress((int) (rateSeek *( (double )mSeekBarSpeed.getMax())) + 1);
    }

    /**
     * true shows the pause drawable (playing) and false the play drawable; the drawable is set as
     * the view's background, not its image source.
     */
    public void ShowPlayButton(boolean isPlay){
        if(isPlay){
            mButtonPlay.setBackground(mContext.getResources().getDrawable(R.drawable.ic_pause));
        }else{
            mButtonPlay.setBackground(mContext.getResources().getDrawable(R.drawable.ic_play));
        }
    }

    /**
     * Any value outside the known multipliers, including 1, falls to the default label 1x.
     */
    private String getSpeedRate(int speed){
        switch (speed){
            case 2 : return "2x";
            case 4: return "4x";
            case 8: return "8x";
            case 16: return "16x";
            case 32: return "32x";
            case 64: return "64x";
            default: return "1x";
        }
    }

}
