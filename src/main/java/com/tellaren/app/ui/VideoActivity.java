/*
 * Plays one video in a Vitamio VideoView above a two-page ViewPager whose tabs are driven by a
 * RadioGroup. onCreate binds the views, builds the pages and reads the "video" intent extra. If
 * the Vitamio libraries check out, it sizes the player, registers an orientation sensor and sends
 * a Volley GET for the video's details through listeners that hold this activity. startPlayback
 * configures the player and reports buffering, rate and errors back through onInfo,
 * onBufferingUpdate and onError. onConfigurationChanged resizes the player for portrait or
 * landscape. onPause and onResume save and restore the position, and onDestroy releases the
 * request, player and sensor.
 */
package com.tellaren.app.ui;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tellaren.fz.MyApplication;
import com.tellaren.fz.R;
import com.tellaren.fz.adapter.CategoryPagerAdapter;
import com.tellaren.fz.base.BaseFragmentActivity;
import com.tellaren.fz.entity.Video;
import com.tellaren.fz.ui.vitamio.MediaChangeListener;
import com.tellaren.fz.ui.vitamio.MediaController;
import com.tellaren.fz.ui.vitamio.VideoView;
import com.tellaren.fz.utils.LoadingDialogHelper;
import com.tellaren.fz.utils.NetworkUtils;
import com.tellaren.fz.utils.UrlConstants;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.MediaPlayer.OnBufferingUpdateListener;
import io.vov.vitamio.MediaPlayer.OnErrorListener;
import io.vov.vitamio.MediaPlayer.OnInfoListener;
import io.vov.vitamio.widget.CenterLayout;

import java.util.ArrayList;
import java.util.List;

public class VideoActivity extends BaseFragmentActivity implements OnBufferingUpdateListener, OnErrorListener,
		OnInfoListener {

	public static String cachedAdJson;

	Video video;
	private TextView speedText,bufferText;
	private ImageView loadingImage;
	ImageButton retryButton;
	LinearLayout retryBar;
	private Button reloadButton;
	ViewPager viewPager;
	VideoView videoView;

	private Animation loadingAnimation;
	RadioGroup tabGroup;
	
	private View loadingView;
	
	Handler handler =  new VideoShareMessageHandler(this);

	List pages;
	int screenHeight,screenWidth;
	
	/**
	 * Cleared whenever a switch begins or playback cannot start for lack of network.
	 */
	boolean isPrepared = false;
	/**
	 * Updated only when switchVideo runs with a network available.
	 */
	int currentIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video);
		bindViews();
		initViews();
	}

	protected void bindViews() {
		videoView = (VideoView) findViewById(R.id.vv_player);
		playerContainer = (CenterLayout) findViewById(R.id.rl_player_container);
		tabGroup = (RadioGroup) findViewById(R.id.rg_video_tabs);
		viewPager = (ViewPager) findViewById(R.id.vp_video_categories);
		loadingImage = (ImageView) findViewById(R.id.iv_video_loading);
		speedText = (TextView) findViewById(R.id.tv_video_buff_speed);
		bufferText = (TextView) findViewById(R.id.tv_video_buff);
		retryButton = (ImageButton) findViewById(R.id.ib_video_retry);
		retryBar = (LinearLayout) findViewById(R.id.ll_dots);
		reloadButton = (Button) findViewById(R.id.btn_game_action);
		loadingView = findViewById(R.id.rl_video_loading);
		
	}

	protected void initViews() {
		pages = new ArrayList();
		pages.add(new GameAdFragment());
		pages.add(new VideoListFragment2());
		viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(), pages));
		viewPager.setOnPageChangeListener(new VideoPageChangeListener2(this));
		tabGroup.setOnCheckedChangeListener(new VideoTabCheckedListener(this));
		tabGroup.check(R.id.videoTabVideoButton);
		video = (Video) this.getIntent().getSerializableExtra("video");
		// If the check fails, the rest of the setup is skipped: no sizing, no sensor, no
		// controller and no info request.
		if (!io.vov.vitamio.LibsChecker.checkVitamioLibs(this))
			return;
		screenHeight = MyApplication.screenHeight;
		screenWidth = MyApplication.screenWidth;
		loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.loading);
		// 匀速
		loadingAnimation.setInterpolator(new LinearInterpolator()); 
		// The portrait height is width²/height. For example, a 1080×1920 screen gives
		// 1.0*1080*1080/1920 = 607.5, truncated to 607.
		playerContainer.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, (int)((1.0*screenWidth)*screenWidth/screenHeight)));
		// The listener registered here is unregistered in onDestroy.
		registerSensor();
		mediaChangeListener = new VideoPlaybackControlListener(this);
		mediaController = new MediaController(this);
		videoView.setMediaController(mediaController);
		reloadButton.setOnClickListener(new RetryClickListener2(this));
		loadVideoInfo();
	}
	
	
	
	private SensorManager sensorManager;
	private StringRequest request;
	private RequestQueue requestQueue;
	private CenterLayout playerContainer;
    private MediaChangeListener mediaChangeListener;
    MediaController mediaController;
    long cacheFileSize;
    boolean cacheSizeKnown;
    /**
     * Set in onPause and consumed, then zeroed, in onResume.
     */
    private long resumePosition;
    private SensorEventListener orientationListener;
	/**
	 * Needs the video from the intent extra, since its id is appended to UrlConstants.videoUrl to
	 * form the request URL.
	 */
	public void loadVideoInfo() {
		LoadingDialogHelper.showLoading(this, "加载中");
		System.out.println(UrlConstants.videoUrl + video.getV_id());
		String url=UrlConstants.videoUrl +video.getV_id();
		// The request queue is made on the first call and stopped in onDestroy. The request is
		// kept so onDestroy can cancel it.
		if (requestQueue == null)
			requestQueue = Volley.newRequestQueue(this);
		request = new StringRequest(Request.Method.GET, url,
				new VideoInfoResponseListener(this),
				new VideoInfoErrorListener2(this));
		// The request is queued before start() is called, and the response or error arrives
		// through the two listeners that hold this activity.
		requestQueue.add(request);
		requestQueue.start();
	}


	
	private void registerSensor(){
		sensorManager = (SensorManager) this.getSystemService(Context.SENSOR_SERVICE);
	Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION); 
		orientationListener = new OrientationSensorListener2(this);
	// SENSOR_DELAY_GAME asks for a fairly high update rate on the TYPE_ORIENTATION sensor.
	sensorManager.registerListener(orientationListener, sensor, SensorManager.SENSOR_DELAY_GAME);
	}
    

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// percent comes straight from the player and is shown as, for example, "42%".
		bufferText.setText(percent + "%");
	}

	@Override
	public void onConfigurationChanged(Configuration conf) {
		super.onConfigurationChanged(conf);
		
		/** 判断当前是横屏还是竖屏 */
		if (conf.orientation == Configuration.ORIENTATION_PORTRAIT)
		{
			// Uses the same width²/height height as the initial layout in initViews.
			resizeVideo(screenWidth, (int)(1.0*screenWidth*screenWidth/screenHeight));
			mediaController.setScreenSelected(false);
			mediaController.setPortraitLayout();

		}
		
		if (conf.orientation == Configuration.ORIENTATION_LANDSCAPE)
		{		
			// The stored screen sizes are portrait values, so they are swapped here. On 1080×1920
			// the video box becomes 1918×1080.
			resizeVideo(screenHeight-2, screenWidth);		
			// Sensor landscape lets the screen follow the device between both landscape directions
			// while staying landscape.
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		     mediaController.setScreenSelected(true);
		     mediaController.setLandscapeLayout();
		     ((CenterLayout)(videoView.getParent())).getLayoutParams().width=screenHeight;
		     ((CenterLayout)(videoView.getParent())).getLayoutParams().height=screenWidth;

		     // Also replaces the 1918×1080 controller size that resizeVideo set with the full
		     // screen size.
		     mediaController.setControllerSize(screenHeight, screenWidth);
	
		}
	}
	
	/**
	 * The video parameter shadows the field, so a video other than the one playing can be shared.
	 * The title URL, text and target URL all end with that video's id.
	 */
	public void shareVideo(String platform, boolean silent,Video video) {
		final OnekeyShare oks = new OnekeyShare();
		
		oks.setTitle(video.getV_name());
		oks.setTitleUrl("http://www.game-portal.example/user/video/"+video.getV_id());
		oks.setText(video.getV_name()+"http://www.game-portal.example/user/video/"+video.getV_id());
		oks.setImageUrl(UrlConstants.imgVideoUrl+video.getV_img());
		
		oks.setComment("乐玩天地");
		oks.setSite(getString(R.string.app_name));
		oks.setSiteUrl("http://www.game-portal-cn.example");

		oks.setUrl("http://www.game-portal.example/user/video/"+video.getV_id());
		// With a null platform, none is preset, so the user picks one in the share dialog.
		if(platform != null){
			oks.setPlatform(platform);
		}
		
		oks.setDialogMode();
		
		oks.setCallback(new ShareResultListener(this));
		oks.show(this);
		
	}
	

    /**
     * On success the field video is replaced only after the new URI is set. The offline branch
     * leaves the field unchanged.
     */
    public void switchVideo(Video video,int current) {
    	mediaController.hide();
 		isPrepared = false;
		if (NetworkUtils.isNetworkAvailable(VideoActivity.this)) {
			currentIndex = current;
			Toast.makeText(VideoActivity.this, "正在切换视频，请稍等", Toast.LENGTH_SHORT).show();
			((GameAdFragment) pages.get(0)).showVideo(video);
			mediaController.setFileName(video.getV_name());
			videoView.setVideoURI(Uri.parse(UrlConstants.videoAdminUrl+video.getV_url_video()));
			this.video=video;
			} else {
			videoView.stopPlayback();
			mediaController.setFileName(video.getV_name());
				// The retry listener carries the index and the video, so a tap can repeat this
				// same switch once the network is back.
				retryButton.setOnClickListener(new VideoEpisodeClickListener(
						this,current,video));
				retryButton.setVisibility(View.VISIBLE);
			}
    	
    	
    }
	/**
	 * Shows the spinning loading image and points the player at the current video. It then
	 * replaces the controller made in initViews with a new one and reattaches mediaChangeListener
	 * to it.
	 */
	final void startPlayback() {
		loadingImage.setVisibility(View.VISIBLE);
		loadingImage.startAnimation(loadingAnimation);
		Uri uri = Uri.parse(UrlConstants.videoAdminUrl+this.video.getV_url_video());
		videoView.setVideoURI(uri);
		mediaController = new MediaController(this);
		videoView.setMediaController(mediaController);
		mediaController.setOnMediaChangeListener(mediaChangeListener);
		videoView.requestFocus();
		// 1024 * 1024 = 1,048,576 bytes of buffer.
		videoView.setBufferSize(1024 * 1024);
		videoView.setOnInfoListener(this);
		videoView.setOnBufferingUpdateListener(this);
		videoView.setOnErrorListener(this);
		videoView.setVideoQuality(0);
		videoView.setOnCachingUpdateListener(new VideoCachingListener2(this));
		// Preparation, caching, and touches on both the player and its container are handled by
		// helper listeners that each hold this activity.
		videoView.setOnPreparedListener(new VideoPreparedListener2(this));
		videoView.setOnTouchListener(new VideoPlayerTouchListener(this));
		playerContainer.setOnTouchListener(new VideoViewTouchListener(this));
		mediaController.setOrientationFixed(true);
		}

	/**
	 * Both branches end by handing the video to the first page fragment, so that page updates
	 * whether or not playback starts.
	 */
	final void showPlayerUi() {
		loadingView.setVisibility(View.VISIBLE);
		tabGroup.setVisibility(View.VISIBLE);
		
		if (NetworkUtils.isNetworkAvailable(this)) {
			startPlayback();
			} else {
			retryButton.setVisibility(View.VISIBLE);
			mediaController.hide();
			isPrepared=false;
				retryButton.setOnClickListener(new PlayClickListener(this));
			}
		((GameAdFragment) pages.get(0)).showVideo(video);
	}

	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		switch (what) {
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			// The player is paused and the indicators reset only if it is currently playing.
			if (videoView.isPlaying()) {
				videoView.pause();
				loadingImage.setVisibility(View.VISIBLE);
				loadingImage.startAnimation(loadingAnimation);
				speedText.setText("");
				bufferText.setText("");
				speedText.setVisibility(View.VISIBLE);
				bufferText.setVisibility(View.VISIBLE);
			}
			break;
		case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:
			// extra carries the rate and is shown with a "kb/s" suffix.
			speedText.setText(extra + "kb/s" + "  ");
			break;
		case MediaPlayer.MEDIA_INFO_BUFFERING_END:
			// Playback restarts on every BUFFERING_END, whether or not the matching start paused
			// it.
			videoView.start();
			loadingImage.setVisibility(View.GONE);
			loadingImage.clearAnimation();
			speedText.setVisibility(View.GONE);
			bufferText.setVisibility(View.GONE);
			break;
		}
		
		// Returns true for every info code, including the ones not handled above.
		return true;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		Toast.makeText(this, "视频已损坏，不能播放", Toast.LENGTH_SHORT).show();
		// Reports every error the same way, ignoring what and extra, and returns true.
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Volume keys and Back are consumed (result stays true). Every other key is passed to the
		// superclass.
		switch (keyCode) {
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			/** 降低音量 */
			mediaController.show();
			mediaController.decreaseVolume(1);
			break;
		case KeyEvent.KEYCODE_VOLUME_UP:
			/** 增加音量 */
			mediaController.show();
			mediaController.increaseVolume(1);
			break;
		case KeyEvent.KEYCODE_BACK:
			/** 如果是全屏，就调用返回全屏键 */

			if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				this.mediaController.exitFullScreen();
			} else {
				this.finish();
			}
			break;
		default:
			result = super.onKeyDown(keyCode, event);
			break;
		}
		return result;

	}
	
	/**
	 * Fits the video inside the width×height box while keeping its aspect ratio. For a 1080×607
	 * box (ratio 1.779), a 2.0 video gets 1080×540, and a 4:3 video gets about 809×607.
	 */
	void resizeVideo(int width,int height){
		((CenterLayout) videoView.getParent()).getLayoutParams().width = width;
		((CenterLayout) videoView.getParent()).getLayoutParams().height = height;
		if (videoView.getVideoAspectRatio() > width*1.0 / height) {
			videoView.getLayoutParams().width = width;
			videoView.getLayoutParams().height =(int) (width / videoView.getVideoAspectRatio());
			videoView.getHolder().setFixedSize(width,(int) (width / videoView.getVideoAspectRatio()));
			System.out.println(width + "--" + (int) (width / videoView.getVideoAspectRatio()));
		} else {

			videoView.getLayoutParams().width =(int) (height * videoView.getVideoAspectRatio());
			videoView.getLayoutParams().height = height;
			videoView.getHolder().setFixedSize((int) (height* videoView.getVideoAspectRatio()), height);
			System.out.println((int) (height* videoView.getVideoAspectRatio()) + "--" + height);
		}
		mediaController.setControllerSize(width, height);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The position is saved before pausing, so onResume can seek back to it.
		resumePosition = videoView.getCurrentPosition();
		if (videoView != null)
			videoView.pause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		
		// 先跳回暂停时的位置，再继续播放
		if (resumePosition > 0)
		{
			if (videoView != null)
			{
				videoView.seekTo(resumePosition);
			}
			// 重置保存的播放位置
			resumePosition = 0;
		}
		videoView.start();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Each release is guarded because an early return from initViews leaves the request, queue
		// and sensor manager null.
		if (request != null)
			request.cancel();
		if (requestQueue != null)
			requestQueue.stop();
		if (loadingImage != null)
			loadingImage.clearAnimation();
		if (videoView != null)
			videoView.stopPlayback();
		if (sensorManager != null)
			sensorManager.unregisterListener(orientationListener);
	}
}
