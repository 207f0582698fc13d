/*
 * Plays one user video in a VideoView with its MediaController, beside a two-page pager holding an
 * AdFragment and a VideoListFragment, tied to a radio tab bar. onCreate binds views and runs
 * initData, which reads the UserVideo extra, sizes the player box, registers an orientation
 * sensor, builds the controller and requests video info through Volley. checkNetworkAndPlay and
 * playVideo set the Uri and player callbacks, and switchVideo swaps the source in place. Info
 * callbacks drive the loading spinner and the speed and percent labels. onConfigurationChanged
 * resizes between portrait and full-screen landscape, and onPause/onResume keep the playback
 * position.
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

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.tellaren.fz.MyApplication;
import com.tellaren.fz.R;
import com.tellaren.fz.adapter.CategoryPagerAdapter;
import com.tellaren.fz.base.BaseFragmentActivity;
import com.tellaren.fz.entity.UserVideo;
import com.tellaren.fz.utils.NetworkUtils;
import com.tellaren.fz.utils.LoadingDialogHelper;
import com.tellaren.fz.utils.UrlConstants;
import com.tellaren.fz.ui.vitamio.MediaChangeListener;
import com.tellaren.fz.ui.vitamio.MediaController;
import com.tellaren.fz.ui.vitamio.VideoView;

import io.vov.vitamio.LibsChecker;
import io.vov.vitamio.MediaPlayer;
import io.vov.vitamio.MediaPlayer.OnBufferingUpdateListener;
import io.vov.vitamio.MediaPlayer.OnErrorListener;
import io.vov.vitamio.MediaPlayer.OnInfoListener;
import io.vov.vitamio.widget.CenterLayout;

import java.util.ArrayList;
import java.util.List;

public class UserVideoActivity extends BaseFragmentActivity implements OnBufferingUpdateListener,OnErrorListener,OnInfoListener{
	VideoView videoView;
	private CenterLayout videoContainer;
	LinearLayout bottomBar;
	private Button reloadButton;
	RadioGroup tabGroup;
	ViewPager viewPager;
	List pages;
	private ImageView loadingImage;
	
	/**
	 * The position is taken in onPause and sought to in onResume, then reset to 0 so it is used
	 * only once.
	 */
	private long savedPosition;
	MediaController mediaController;
	
	boolean cacheSizeKnown;
	int screenWidth,screenHeight,currentIndex;
	private Animation loadingAnimation;
	private TextView speedText;
	private TextView bufferText;
	private View loadingView;
	ImageButton retryButton;
	//设备方向传感器
	private SensorManager sensorManager;
	private SensorEventListener sensorListener;
	long cacheFileSize;
	boolean isPrepared=false;//视频是否已准备好，准备好后触摸交给控制面板
	//当前播放的用户视频
	UserVideo video;
	Handler handler=new ShareResultHandler(this);
	/**
	 * 设置视频窗口大小
	 * @param vw
	 * @param vh
	 */
	void resizeVideo(int vw,int vh){
		((CenterLayout) videoView.getParent()).getLayoutParams().width=vw;
		((CenterLayout) videoView.getParent()).getLayoutParams().height=vh;
		
		// Fits the video inside the vw×vh box while keeping its aspect ratio. For a 1080×810 box
		// (ratio 1.33) and a 16:9 video (1.78), the video is wider, so it takes width 1080 and
		// height 1080/1.78 = 607. A narrower video takes the full height instead.
		if(videoView.getVideoAspectRatio()>vw*1.0/vh){
			videoView.getLayoutParams().width=vw;
			videoView.getLayoutParams().height=(int) (vw/videoView.getVideoAspectRatio());
			videoView.getHolder().setFixedSize(vw, (int) (vw/videoView.getVideoAspectRatio()));
		}else{
			videoView.getLayoutParams().width=(int) (vh*videoView.getVideoAspectRatio());
			videoView.getLayoutParams().height=vh;
			videoView.getHolder().setFixedSize((int) (vh*videoView.getVideoAspectRatio()), vh);
		}
		// The controller is sized to the whole box, not only to the scaled video.
		mediaController.setControllerSize(vw,vh);
	}
	
	private void initSensor(){
		sensorManager=(SensorManager) getSystemService(Context.SENSOR_SERVICE);
		// TYPE_ORIENTATION readings at SENSOR_DELAY_GAME rate go to OrientationSensorListener
		// until onDestroy unregisters it.
		Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
		sensorListener=new OrientationSensorListener(this);
		sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_GAME);
	}
	
	/**
	 * 检查网络
	 */
	final void checkNetworkAndPlay(){
		
		loadingView.setVisibility(View.VISIBLE);
		tabGroup.setVisibility(View.VISIBLE);
		// When offline, the retry button appears, the controller hides and isPrepared is cleared.
		// In both branches the first page is then given the current video.
		if(NetworkUtils.isNetworkAvailable(UserVideoActivity.this)){
			playVideo();
		}else{
			retryButton.setVisibility(View.VISIBLE);
			mediaController.hide();
			isPrepared=false;
			
			retryButton.setOnClickListener(new PlayButtonListener(this));
		}
		((AdFragment)pages.get(0)).showVideo(video);
	}
	
	/**
	 * 播放视频
	 */
	final void playVideo(){
		
		//显示进度动画
		loadingImage.setVisibility(View.VISIBLE);
		loadingImage.startAnimation(loadingAnimation);
		//获取视频url地址
		String videoUrl=UrlConstants.videoUserUrl+video.getUv_url_video();
		
		Uri  uri=Uri.parse(videoUrl);
		videoView.setVideoURI(uri);
		// A fresh controller replaces the one from initData and receives mediaChangeListener,
		// which initData sets, so playVideo must follow initData.
		mediaController=new MediaController(this);
		videoView.setMediaController(mediaController);
		
		mediaController.setOnMediaChangeListener(mediaChangeListener);
		videoView.requestFocus();
		videoView.setBufferSize(1024*1024*1);
		videoView.setOnInfoListener(this);
		videoView.setOnBufferingUpdateListener(this);
		videoView.setOnErrorListener(this);
		videoView.setVideoQuality(0);
		videoView.setOnCachingUpdateListener(new VideoCachingListener(this));
		// Preparation, caching progress and touches go to separate listener classes built with
		// this activity.
		videoView.setOnPreparedListener(new VideoPreparedListener(this));
		
		
		videoView.setOnTouchListener(new VideoTouchListener(this));
		
		videoContainer.setOnTouchListener(new ControllerTouchListener(this));
		mediaController.setOrientationFixed(true);
	}
	
	/**
	 * Set once in initData to a PlayerControlCallback and attached to each controller that
	 * playVideo creates.
	 */
	private MediaChangeListener mediaChangeListener;

	
	/**
	 * 切换视频
	 * @param video
	 * @param index
	 */
	public void switchVideo(UserVideo video ,int index){
		// The controller is hidden and isPrepared cleared before the network check, so both
		// branches start unprepared.
		mediaController.hide();
		isPrepared=false;
		if(NetworkUtils.isNetworkAvailable(UserVideoActivity.this)){
			// When online, the index, first page, title and Uri switch to the new video and
			// this.video is replaced; the player itself is not recreated.
			currentIndex=index;
			Toast.makeText(UserVideoActivity.this, "正在切换视频，请稍等", Toast.LENGTH_SHORT).show();
			((AdFragment)pages.get(0)).showVideo(video);
			mediaController.setFileName(video.getUv_name());
			videoView.setVideoURI(Uri.parse(UrlConstants.videoUserUrl+video.getUv_url_video()));
			this.video=video;
		}else{
			// When offline, playback stops but video and currentIndex keep their old values. The
			// retry button is rebound to the requested index and video, so a tap can try again.
			videoView.stopPlayback();
			mediaController.setFileName(video.getUv_name());
			retryButton.setOnClickListener(new VideoItemClickListener(this,index,video));
			retryButton.setVisibility(View.VISIBLE);
		}
	}
	
	
	public void share(String platform,boolean silent,UserVideo video){
		OnekeyShare oks = new OnekeyShare();
		oks.setTitle(video.getUv_name());
		// The title link, text and target url share one page address built from uv_id; the text
		// appends it to the video name.
		oks.setTitleUrl("http://www.videoapp.example/user/user_video/"+video.getUv_id());
		oks.setText(video.getUv_name()+"http://www.videoapp.example/user/user_video/"+video.getUv_id());
		oks.setImageUrl(UrlConstants.imgVideoUrl+video.getUv_img());
		oks.setComment("示例应用");
	    oks.setSite(getString(R.string.app_name));
	    oks.setSiteUrl("http://www.videoapp-cn.example");
	    oks.setUrl("http://www.videoapp.example/user/user_video/"+video.getUv_id());
	    // A null platform leaves the platform unset in OnekeyShare.
	    if(platform != null) {
		   oks.setPlatform(platform);
		}
		oks.setDialogMode();
		 
		 // ShareCallback receives the share outcome; the activity's handler is a
		 // ShareResultHandler.
		 oks.setCallback(new ShareCallback(this));
		 oks.show(this);
	}

	protected void initViews() {
		videoView=(VideoView) findViewById(R.id.surface_view);
		videoContainer=(CenterLayout) findViewById(R.id.video_view_container);
		tabGroup=(RadioGroup) findViewById(R.id.user_video_top_tab_group);
		viewPager=(ViewPager) findViewById(R.id.details_ad_viewpager);
		loadingImage=(ImageView) findViewById(R.id.video_loading_icon);
		speedText=(TextView) findViewById(R.id.buffer_speed_tv);
		bufferText=(TextView) findViewById(R.id.buffer_percent_tv);
		retryButton=(ImageButton) findViewById(R.id.video_play_over_return_btn);
		bottomBar=(LinearLayout) findViewById(R.id.user_video_bottom_bar);
		reloadButton=(Button) findViewById(R.id.user_video_bottom_bar_start_btn);
		loadingView=findViewById(R.id.video_loading_layout);
	}
	
	protected void initData(){
		pages=new ArrayList();
		// AdFragment must stay at index 0, because checkNetworkAndPlay and switchVideo cast
		// pages.get(0) to it.
		pages.add(new AdFragment());
		pages.add(new VideoListFragment());
		viewPager.setAdapter(new CategoryPagerAdapter(getSupportFragmentManager(),pages));
		viewPager.setOnPageChangeListener(new VideoPageChangeListener(this));
		tabGroup.setOnCheckedChangeListener(new TabCheckedListener(this));
		tabGroup.check(R.id.user_video_top_tab_one_sb);
		// The UserVideo extra must be present, since loadVideoInfo dereferences it.
		video=(UserVideo) getIntent().getSerializableExtra("uservideo");
		//初始化Vitamio
		if(!LibsChecker.checkVitamioLibs(this))
			return;
		// Reached only if the Vitamio check passes. Otherwise initData returns early, with no
		// animation, sensor, controller, mediaChangeListener or info request set up.
		screenHeight=MyApplication.screenHeight;
		screenWidth=MyApplication.screenWidth;
		loadingAnimation=AnimationUtils.loadAnimation(this, R.anim.rotate_animation);
		//设置动画的旋转匀速
		loadingAnimation.setInterpolator(new LinearInterpolator());
		//动态设置videoview的高宽
		RelativeLayout.LayoutParams param=new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth*1.0*screenWidth/screenHeight));
		// The box height is screenWidth²/screenHeight. On a 1080×1920 screen that is
		// 1080*1080/1920 = 607, roughly a 16:9 box.
		videoContainer.setLayoutParams(param);
		initSensor();
		mediaChangeListener=new PlayerControlCallback(this);
		mediaController=new MediaController(this);
		videoView.setMediaController(mediaController);
		reloadButton.setOnClickListener(new RetryClickListener(this));
		loadVideoInfo();
	}

	public void loadVideoInfo(){
		LoadingDialogHelper.showLoading(this, "加载中");
		System.out.println(UrlConstants.userVideoUrl+video.getUv_id());
		String url=UrlConstants.userVideoUrl+video.getUv_id();
		// The queue is created once and reused if loadVideoInfo runs again.
		if(requestQueue==null){
			requestQueue=Volley.newRequestQueue(this);
		}
		// Method 0 is Volley's GET. VideoInfoListener gets the reply and VideoInfoErrorListener
		// gets any error.
		request=new StringRequest(0, url,new VideoInfoListener(this),new VideoInfoErrorListener(this));
		requestQueue.add(request);
		requestQueue.start();
	}
	private RequestQueue requestQueue;
	private StringRequest request;

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		bufferText.setText(percent+"%");
	}
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if(newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
			// Portrait reuses the initData box formula, so the height matches the first layout.
			resizeVideo(screenWidth, (int) (screenWidth*1.0*screenWidth/screenHeight));
			mediaController.setScreenSelected(false);
			mediaController.setPortraitLayout();
		}
		if(newConfig.orientation==Configuration.ORIENTATION_LANDSCAPE){
			// Landscape swaps the dimensions. With screenWidth 1080 and screenHeight 1920, the
			// video is fitted to 1918×1080, and then the container and controller are set to the
			// full 1920×1080.
			resizeVideo(screenHeight-2, screenWidth);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			mediaController.setScreenSelected(true);
			mediaController.setLandscapeLayout();
			
			((CenterLayout) videoView.getParent()).getLayoutParams().width=screenHeight;
			((CenterLayout) videoView.getParent()).getLayoutParams().height=screenWidth;
			
			mediaController.setControllerSize(screenHeight, screenWidth);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_video);
		initViews();
		initData();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the pending info request and stops the queue, then stops the spinner, playback
		// and sensor updates. Each step is null-checked because initData can return before
		// creating these objects.
		if(request!=null){
			request.cancel();
		}
		if(requestQueue!=null){
			requestQueue.stop();
		}
		if(loadingImage!=null){
			loadingImage.clearAnimation();
		}
		if(videoView!=null){
			videoView.stopPlayback();
		}
		if(sensorManager!=null){
			sensorManager.unregisterListener(sensorListener);
		}
	}
	
	@Override
	public boolean onError(MediaPlayer arg0, int arg1, int arg2) {
		// Every player error shows the same toast; returning true marks the error as handled.
		Toast.makeText(this, "视频已损坏，不能播放", Toast.LENGTH_SHORT).show();
		return true;
	}
	
	@Override
	public boolean onInfo(MediaPlayer mp, int what, int extra) {
		// Buffering start pauses only if the video is playing. Buffering end always starts
		// playback. For download rate, extra is shown as kb/s.
		switch (what) {
		case MediaPlayer.MEDIA_INFO_BUFFERING_START:
			//开始缓冲
            if(videoView.isPlaying()) {
				videoView.pause();
				loadingImage.setVisibility(View.VISIBLE);
				loadingImage.startAnimation(loadingAnimation);
				// Old speed and percent text is cleared so stale values are not shown until new
				// updates arrive.
				speedText.setText("");
				bufferText.setText("");
				speedText.setVisibility(View.VISIBLE);
				bufferText.setVisibility(View.VISIBLE);
            }
            break;
        case MediaPlayer.MEDIA_INFO_BUFFERING_END:
        	//缓冲结束
        	videoView.start();
        	loadingImage.setVisibility(View.INVISIBLE);
        	loadingImage.clearAnimation();
        	speedText.setVisibility(View.INVISIBLE);
        	bufferText.setVisibility(View.INVISIBLE);
            break;
        case MediaPlayer.MEDIA_INFO_DOWNLOAD_RATE_CHANGED:
        	//显示Download rate
        	speedText.setText(extra+"kb/s"+"  ");
            break;
        }
		return true;
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Volume keys show the controller and change the volume by one step. These cases reach the
		// final return true, which consumes the key.
		case KeyEvent.KEYCODE_VOLUME_UP:
			mediaController.show();
			mediaController.increaseVolume(1);
			break;
			
		case KeyEvent.KEYCODE_VOLUME_DOWN:
			mediaController.show();
			mediaController.decreaseVolume(1);
			break;
			
		case KeyEvent.KEYCODE_BACK:
			// In landscape, back leaves full screen instead of closing; in portrait it finishes
			// the activity.
			if(this.getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
				mediaController.exitFullScreen();
				return true;
			}
			this.finish();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The position is read before pausing so onResume can seek back to it.
		savedPosition=videoView.getCurrentPosition();
		
		if(videoView !=null){
			videoView.pause();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Only a positive saved position triggers a seek; playback is started on every resume
		// either way.
		if(savedPosition>0){
			if(videoView !=null){
				videoView.seekTo(savedPosition);
			}
			savedPosition=0;
		}
		videoView.start();
		
	}

}
