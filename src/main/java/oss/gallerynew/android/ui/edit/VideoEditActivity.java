/*
 * Hosts a video editing screen. It reads a media item from the launching intent, copies its video
 * into app storage, plays it in a looping ExoPlayer, and connects the editing controls and
 * LiveData observers to two view models. The view binding, the player and both view models are
 * lazies created in the instance initializer and resolved on first use; the binding is first
 * resolved in onCreate via setContentView. Controls respond only after onCreate has attached every
 * listener and observer. The player is paused on pause and on stop, and released on destroy.
 * BindingInflater checks each required view and throws, naming the first one it cannot find.
 */
package oss.gallerynew.android.ui.edit;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import helpers.AdLoader;

import com.canhub.cropper.CropImageView;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import gallery.VolumeToggleListener;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;

import videoedit.TimeFormat;
import kotlin.io.ByteStreamsKt;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import oss.gallerynew.android.R;
import oss.gallerynew.android.main.App;
import oss.gallerynew.android.ui.edit.video.RangeView;
import oss.gallerynew.android.ui.edit.video.TimelineView;

import videoedit.AspectRatioListener;
import videoedit.ClickBinder;
import videoedit.EditClickListener;
import videoedit.HistoryObserver;
import videoedit.PlaybackObserver;
import videoedit.PlayerEventListener;
import videoedit.StateObserver;
import videoedit.TrimObserver;
import videoedit.TrimRangeListener;

import viewmodels.PlaybackViewModel;
import viewmodels.VideoEditViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Reflection;

public final class VideoEditActivity extends AppCompatActivity {

	/**
	 * Resolved by getBinding(). The first call inflates the layout through BindingInflater, and
	 * later calls return that same binding.
	 */
	public final Lazy bindingLazy;
	/**
	 * Resolved by getEditViewModel(). The model is looked up in, or created in, this activity's
	 * ViewModelStore using the activity's default factory and creation extras.
	 */
	public final Lazy editViewModel;
	/**
	 * Built like editViewModel but from the Secondary providers. onCreate reads it directly with
	 * getValue() to observe its duration LiveData.
	 */
	public final Lazy playbackViewModel;
	/**
	 * Resolved by getPlayer(). PlayerCreator builds the player once, on the first call, which
	 * onCreate makes when it attaches the player to playerView.
	 */
	public final Lazy playerLazy;
	/**
	 * Set in onCreate from the intent's MediaKey extra. It stays null when there are no extras or
	 * no such key, and then nothing is copied or played.
	 */
	public media.MediaItem media;
	public long lastPosition;
	public AdLoader adLoader;

	public static final int DEFAULT_ZERO = 0;

	/**
	 * Hides the crop overlay and sets its bitmap to null, so the frame shown during cropping is no
	 * longer held by the CropImageView.
	 */
	public final void resetCropPreview() {
		getBinding().layoutCropVideo.rootView.setVisibility(View.GONE);
		getBinding().layoutCropVideo.cropFrame.setImageBitmap(null);
	}

	@Override
	public void onCreate(Bundle bundle) {
		// Every Throwable raised here, including checked I/O exceptions from the file copy, is
		// rethrown unchanged through sneakyThrow, so onCreate needs no throws clause.
		try {
			super.onCreate(bundle);
			// The first getBinding() call inflates the layout here. If a required view is missing,
			// a NullPointerException is thrown before any listener or player setup.
			setContentView(getBinding().rootView);
			// The typed getParcelable(String, Class) exists only from API 33, so older releases
			// use the untyped overload. Both branches leave media null when there are no extras.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
				Bundle extras = getIntent().getExtras();
				media = extras == null ? null : extras.getParcelable("MediaKey", media.MediaItem.class);
			} else {
				Bundle extras = getIntent().getExtras();
				media = extras == null ? null : extras.getParcelable("MediaKey");
			}
			// getPlayer() builds the ExoPlayer on this first call and attaches it to the view.
			getBinding().playerView.setPlayer(getPlayer());

			// When the overlay frame or its root view is null, no volume listener is attached and
			// setup continues.
			FrameLayout overlayFrame = getBinding().playerView.getOverlayFrameLayout();
			if (overlayFrame != null) {
				View rootView = overlayFrame.getRootView();
				if (rootView != null) {
					// getRootView() returns the top of the window's view hierarchy, so the search
					// for this button is not limited to the player view's own children.
					ImageButton imageButton = rootView.findViewById(R.id.btnVolumeControl);
					imageButton.setOnClickListener(new VolumeToggleListener(this, imageButton));
				}
			}

			// The player, the trim range and the aspect-ratio toggle each get a listener holding
			// this activity, so their events can call back into it.
			getPlayer().addListener(new PlayerEventListener(this));
			getBinding().layoutTrimVideo.range.setListener(new TrimRangeListener(this));
			getBinding().layoutCropVideo.toggleAspectRatio.addOnButtonCheckedListener(new AspectRatioListener(this));
			// Each control gets its own action code from 0 to 18. Codes 0, 3 to 9, 15 and 16 go
			// through ClickBinder.bind, whose return value supplies the next binding field in the
			// chain; the others are set directly.
			getBinding().btnUndo.setOnClickListener(new EditClickListener(this, 11));
			getBinding().btnRedo.setOnClickListener(new EditClickListener(this, 12));
			getBinding().btnReset.setOnClickListener(new EditClickListener(this, 13));
			getBinding().btnSave.setOnClickListener(new EditClickListener(this, 14));
			// Read it from the inside out. bind(15) wires btnText and returns a value whose
			// btnTrim is passed to bind(16). The result of bind(16) supplies
			// layoutTrimVideo.btnFinish, which gets code 17 directly.
			ClickBinder.bind(this, 16, ClickBinder.bind(this, 15, getBinding().btnText).btnTrim).layoutTrimVideo.btnFinish.setOnClickListener(new EditClickListener(this, 17));
			getBinding().layoutTrimVideo.btnProcessTrim.setOnClickListener(new EditClickListener(this, 18));
			// bind(0) wires btnCrop. Its result supplies layoutCropVideo.btnProcessCrop, which
			// gets code 1 directly.
			ClickBinder.bind(this, 0, getBinding().btnCrop).layoutCropVideo.btnProcessCrop.setOnClickListener(new EditClickListener(this, 1));
			getBinding().layoutCropVideo.btnFinish.setOnClickListener(new EditClickListener(this, 2));
			// Seven nested binds, innermost first. Codes 3 to 9 go to btnFastMotion,
			// btnSlowMotion, btnStopMotion, btnSilent, btnReverse, btnRotate and btnFlipHorizontal
			// in that order. The last result's btnFlipVertical gets code 10 directly.
			ClickBinder.bind(this, 9, ClickBinder.bind(this, 8, ClickBinder.bind(this, 7, ClickBinder.bind(this, 6, ClickBinder.bind(this, 5, ClickBinder.bind(this, 4, ClickBinder.bind(this, 3, getBinding().btnFastMotion).btnSlowMotion).btnStopMotion).btnSilent).btnReverse).btnRotate).btnFlipHorizontal).btnFlipVertical.setOnClickListener(new EditClickListener(this, 10));
			// These observers are bound to this activity's lifecycle. LiveData delivers values
			// only while the activity is at least started and removes the observers when it is
			// destroyed.
			getEditViewModel().editState.observe(this, new ObserverWrapper(new StateObserver(this)));
			getEditViewModel().historyState.observe(this, new ObserverWrapper(new HistoryObserver(this)));
			((PlaybackViewModel) playbackViewModel.getValue()).duration.observe(this, new ObserverWrapper(new PlaybackObserver(this)));
			getEditViewModel().trimState.observe(this, new ObserverWrapper(new TrimObserver(this)));

			// Copying the field into a local lets the null check and every later use work on the
			// same value.
			media.MediaItem mediaItem = media;
			// Without media or a uri, no view model fields are set, nothing is copied, and the
			// player gets no item.
			if (mediaItem != null && mediaItem.uri != null) {
				Uri uri = mediaItem.uri;
				VideoEditViewModel viewModel = getEditViewModel();
				viewModel.sourceUri = uri;
				File externalFilesDir = viewModel.getApplication().getExternalFilesDir(null);
				viewModel.rawVideoPath = (externalFilesDir != null ? externalFilesDir.getAbsolutePath() : null) + File.separator + "video_raw.mp4";
				viewModel.outputPath = viewModel.createOutputPath();
				// add(0, ...) inserts at the front, so the raw copy becomes the first history
				// entry, ahead of anything already in the list.
				viewModel.pathHistory.add(0, viewModel.rawVideoPath);
				if (viewModel.sourceUri != null && viewModel.rawVideoPath != null) {
					// FileOutputStream truncates an existing file, so each session overwrites the
					// previous raw copy. Both streams are closed, also when the copy fails.
					try (InputStream inputStream = viewModel.getApplication().getContentResolver().openInputStream(viewModel.sourceUri);
						 FileOutputStream outputStream = new FileOutputStream(new File(viewModel.rawVideoPath))) {
						// openInputStream may return null. Nothing is copied then, but the output
						// file has already been opened by FileOutputStream, so an empty raw file
						// remains.
						if (inputStream != null) {
							// Copies in 4096-byte chunks until the end of the stream. An I/O error
							// leaves the try block, closes both streams and propagates out of
							// onCreate through sneakyThrow.
							ByteStreamsKt.copyTo(inputStream, outputStream, 4096);
						}
					}
				}
				// The timeline and the player read from the original content uri, not from the raw
				// copy in app storage.
				getBinding().layoutTrimVideo.timeline.setVideoUri(uri);
				// mediaItem.duration is formatted once, and the same text is shown as both the end
				// time and the trim duration.
				String duration_string = TimeFormat.format(mediaItem.duration);
				getBinding().layoutTrimVideo.txtEndTime.setText(duration_string);
				getBinding().layoutTrimVideo.txtTrimDuration.setText(duration_string);
				prepareMediaSource(MediaItem.fromUri(uri));
			}
			// The ad loader is created for every user and its banner frame only hidden for premium
			// ones, so adLoader is non-null once onCreate returns.
			adLoader = new AdLoader(this);
			if (App.isPremium()) {
				adLoader.setVisibility(View.GONE);
			}
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	/**
	 * Casts the lazily inflated binding. The first call, made in onCreate, runs BindingInflater
	 * and may throw if a required view is missing.
	 */
	public final databinding.ActivityVideoEditBinding getBinding() {
		return (databinding.ActivityVideoEditBinding) bindingLazy.getValue();
	}

	/**
	 * On the first call, the view model is resolved through the store, factory and extras
	 * providers given in the instance initializer. Later calls return the cached model.
	 */
	public final VideoEditViewModel getEditViewModel() {
		return (VideoEditViewModel) editViewModel.getValue();
	}

	public final ExoPlayer getPlayer() {
		return (ExoPlayer) playerLazy.getValue();
	}

	/**
	 * The item is set and seeked to window 0 at position 0 before prepare() starts loading.
	 * Because playWhenReady is true, playback starts by itself once the player is ready. With the
	 * repeat mode set in PlayerCreator, it then loops.
	 */
	public final void prepareMediaSource(MediaItem mediaSourceItem) {
		getPlayer().setMediaItem(mediaSourceItem);
		getPlayer().setPlayWhenReady(true);
		getPlayer().seekTo(0, 0L);
		getPlayer().prepare();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Frees the player's resources. The lazy still holds this released instance, so any later
		// getPlayer() call returns a player that must not be used again.
		getPlayer().release();
	}

	@Override
	public void onPause() {
		super.onPause();
		// onStop makes the same call. A pause always comes before a stop, so pause() runs twice on the
		// way to stopped.
		getPlayer().pause();
	}

	@Override
	public void onStop() {
		super.onStop();
		getPlayer().pause();
	}

	// Rethrows checked exceptions (such as I/O errors while copying the video) without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	{
		// Instance initializers run before any constructor body, so every lazy exists before
		// onCreate. None of them does any work until it is first resolved.
		playerLazy = LazyKt.lazy(new PlayerCreator());
		bindingLazy = LazyKt.lazy(new BindingInflater());
		// On the first getValue(), ViewModelLazy gets the store from StoreProvider, the factory
		// from DefaultFactoryProvider and the extras from ExtrasProvider. The null given as
		// extrasProducer is never used.
		editViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(VideoEditViewModel.class), new StoreProvider(this), new DefaultFactoryProvider(this), new ExtrasProvider(null, this));
		// The Secondary providers read the same activity's store, factory and extras, so both view
		// models live in one ViewModelStore.
		playbackViewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PlaybackViewModel.class), new SecondaryStoreProvider(this), new SecondaryDefaultFactoryProvider(this), new SecondaryExtrasProvider(null, this));
		lastPosition = -1L;
	}

	/**
	 * Builds the player with this activity as context. playerLazy calls invoke() to obtain it.
	 */
	final class PlayerCreator extends Lambda implements Function0 {
		PlayerCreator() {
			super(0);
		}

		@Override
		public final ExoPlayer invoke() {
			ExoPlayer exoPlayerInstance = new ExoPlayer.Builder(VideoEditActivity.this).build();
			// REPEAT_MODE_ONE restarts the current item when it ends, so the loaded video plays in
			// a loop.
			exoPlayerInstance.setRepeatMode(Player.REPEAT_MODE_ONE);
			return exoPlayerInstance;
		}
	}

	/**
	 * Inflates activity_video_edit and checks each required view in turn, building the crop,
	 * processing and trim sub-bindings along the way. The first view not found ends in a
	 * NullPointerException that names its resource.
	 */
	final class BindingInflater extends Lambda implements Function0 {
		BindingInflater() {
			super(0);
		}

		@Override
		public final databinding.ActivityVideoEditBinding invoke() {
			// Inflated without a parent. setContentView in onCreate attaches the returned root.
			View inflated = getLayoutInflater().inflate(R.layout.activity_video_edit, null, false);
			// viewId holds the ID currently being looked up, so the exception names the first
			// missing view. It starts at btnCrop for the first lookup. For the other top-level
			// buttons it is set in the matching else branch.
			int viewId = R.id.btnCrop;
			missingRootView:
			{
				// Each lookup is nested inside the success of the one before. For example, if
				// btnCrop and btnFastMotion exist but btnFlipHorizontal does not, its else branch
				// sets viewId to btnFlipHorizontal. Control then leaves the labeled block, and the
				// final throw names that ID.
				AppCompatButton btnCrop = (AppCompatButton) ViewBindings.findChildViewById(inflated, R.id.btnCrop);
				if (btnCrop != null) {
					AppCompatButton btnFastMotion = (AppCompatButton) ViewBindings.findChildViewById(inflated, R.id.btnFastMotion);
					if (btnFastMotion != null) {
						AppCompatButton btnFlipHorizontal = (AppCompatButton) ViewBindings.findChildViewById(inflated, R.id.btnFlipHorizontal);
						if (btnFlipHorizontal != null) {
							AppCompatButton btnFlipVertical = (AppCompatButton) ViewBindings.findChildViewById(inflated, R.id.btnFlipVertical);
							if (btnFlipVertical != null) {
								ImageButton btnRedo = (ImageButton) ViewBindings.findChildViewById(inflated, R.id.btnRedo);
								if (btnRedo != null) {
									MaterialButton btnReset = (MaterialButton) ViewBindings.findChildViewById(inflated, R.id.btnReset);
									if (btnReset != null) {
										AppCompatButton btnReverse = (AppCompatButton) ViewBindings.findChildViewById(inflated, R.id.btnReverse);
										if (btnReverse != null) {
											AppCompatButton btnRotate = (AppCompatButton) ViewBindings.findChildViewById(inflated, R.id.btnRotate);
											if (btnRotate != null) {
												MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(inflated, R.id.btnSave);
												if (btnSave != null) {
													AppCompatButton btnSilent = (AppCompatButton) ViewBindings.findChildViewById(inflated, R.id.btnSilent);
													if (btnSilent != null) {
														AppCompatButton btnSlowMotion = (AppCompatButton) ViewBindings.findChildViewById(inflated, R.id.btnSlowMotion);
														if (btnSlowMotion != null) {
															AppCompatButton btnStopMotion = (AppCompatButton) ViewBindings.findChildViewById(inflated, R.id.btnStopMotion);
															if (btnStopMotion != null) {
																AppCompatButton btnText = (AppCompatButton) ViewBindings.findChildViewById(inflated, R.id.btnText);
																if (btnText != null) {
																	AppCompatButton btnTrim = (AppCompatButton) ViewBindings.findChildViewById(inflated, R.id.btnTrim);
																	if (btnTrim != null) {
																		ImageButton btnUndo = (ImageButton) ViewBindings.findChildViewById(inflated, R.id.btnUndo);
																		if (btnUndo != null) {
																			HorizontalScrollView layoutBottom = (HorizontalScrollView) ViewBindings.findChildViewById(inflated, R.id.layoutBottom);
																			if (layoutBottom != null) {
																				// The crop layout's children are searched within
																				// cropView, not from the root. This is how
																				// btnFinish, layoutBottom and toolbar can share IDs
																				// with views in the trim layout or the root.
																				View cropView = ViewBindings.findChildViewById(inflated, R.id.layoutCropVideo);
																				if (cropView != null) {
																					// From here on, viewId is set before each lookup
																					// instead of in an else branch. A failure inside the
																					// crop layout therefore falls through to the throw
																					// after this block, with viewId already naming the
																					// missing child.
																					viewId = R.id.btn1_1;
																					Button btnRatio1x1 = (Button) ViewBindings.findChildViewById(cropView, R.id.btn1_1);
																					if (btnRatio1x1 != null) {
																						viewId = R.id.btn16_9;
																						Button btnRatio16x9 = (Button) ViewBindings.findChildViewById(cropView, R.id.btn16_9);
																						if (btnRatio16x9 != null) {
																							viewId = R.id.btn2_3;
																							Button btnRatio2x3 = (Button) ViewBindings.findChildViewById(cropView, R.id.btn2_3);
																							if (btnRatio2x3 != null) {
																								viewId = R.id.btn4_5;
																								Button btnRatio4x5 = (Button) ViewBindings.findChildViewById(cropView, R.id.btn4_5);
																								if (btnRatio4x5 != null) {
																									viewId = R.id.btn9_16;
																									Button btnRatio9x16 = (Button) ViewBindings.findChildViewById(cropView, R.id.btn9_16);
																									if (btnRatio9x16 != null) {
																										viewId = R.id.btnFinish;
																										ImageButton btnFinishCrop = (ImageButton) ViewBindings.findChildViewById(cropView, R.id.btnFinish);
																										if (btnFinishCrop != null) {
																											viewId = R.id.btnProcessCrop;
																											MaterialButton btnProcessCrop = (MaterialButton) ViewBindings.findChildViewById(cropView, R.id.btnProcessCrop);
																											if (btnProcessCrop != null) {
																												viewId = R.id.cropFrame;
																												CropImageView cropFrame = (CropImageView) ViewBindings.findChildViewById(cropView, R.id.cropFrame);
																												if (cropFrame != null) {
																													viewId = R.id.layoutBottom;
																													HorizontalScrollView cropLayoutBottom = (HorizontalScrollView) ViewBindings.findChildViewById(cropView, R.id.layoutBottom);
																													if (cropLayoutBottom != null) {
																														viewId = R.id.toggleAspectRatio;
																														MaterialButtonToggleGroup toggleAspectRatio = (MaterialButtonToggleGroup) ViewBindings.findChildViewById(cropView, R.id.toggleAspectRatio);
																														if (toggleAspectRatio != null) {
																															viewId = R.id.toolbar;
																															RelativeLayout cropToolbar = (RelativeLayout) ViewBindings.findChildViewById(cropView, R.id.toolbar);
																															if (cropToolbar != null) {
																																// Once every crop child is found, the crop binding
																																// is built with cropView, cast to RelativeLayout, as
																																// its root.
																																databinding.CropLayoutBinding cropBinding = new databinding.CropLayoutBinding((RelativeLayout) cropView, btnRatio1x1, btnRatio16x9, btnRatio2x3, btnRatio4x5, btnRatio9x16, btnFinishCrop, btnProcessCrop, cropFrame, cropLayoutBottom, toggleAspectRatio, cropToolbar);
																																viewId = R.id.layoutProcessing;
																																// layoutProcessing has no required children. Its
																																// binding only wraps the view as a LinearLayout.
																																View processingView = ViewBindings.findChildViewById(inflated, R.id.layoutProcessing);
																																if (processingView != null) {
																																	databinding.ProcessingLayoutBinding processingBinding = new databinding.ProcessingLayoutBinding((LinearLayout) processingView);
																																	viewId = R.id.layoutTop;
																																	RelativeLayout layoutTop = (RelativeLayout) ViewBindings.findChildViewById(inflated, R.id.layoutTop);
																																	if (layoutTop != null) {
																																		viewId = R.id.layoutTrimVideo;
																																		View trimView = ViewBindings.findChildViewById(inflated, R.id.layoutTrimVideo);
																																		if (trimView != null) {
																																			// R.id.btnFinish is looked up again, this time under
																																			// trimView, so it finds the trim layout's own finish
																																			// button rather than the crop one.
																																			viewId = R.id.btnFinish;
																																			ImageButton btnFinishTrim = (ImageButton) ViewBindings.findChildViewById(trimView, R.id.btnFinish);
																																			if (btnFinishTrim != null) {
																																				viewId = R.id.btnProcessTrim;
																																				MaterialButton btnProcessTrim = (MaterialButton) ViewBindings.findChildViewById(trimView, R.id.btnProcessTrim);
																																				if (btnProcessTrim != null) {
																																					viewId = R.id.range;
																																					RangeView range = (RangeView) ViewBindings.findChildViewById(trimView, R.id.range);
																																					if (range != null) {
																																						viewId = R.id.timeline;
																																						TimelineView timeline = (TimelineView) ViewBindings.findChildViewById(trimView, R.id.timeline);
																																						if (timeline != null) {
																																							viewId = R.id.toolbar;
																																							RelativeLayout trimToolbar = (RelativeLayout) ViewBindings.findChildViewById(trimView, R.id.toolbar);
																																							if (trimToolbar != null) {
																																								viewId = R.id.txtEndTime;
																																								TextView txtEndTime = (TextView) ViewBindings.findChildViewById(trimView, R.id.txtEndTime);
																																								if (txtEndTime != null) {
																																									viewId = R.id.txtStartTime;
																																									TextView txtStartTime = (TextView) ViewBindings.findChildViewById(trimView, R.id.txtStartTime);
																																									if (txtStartTime != null) {
																																										viewId = R.id.txtTrimDuration;
																																										TextView txtTrimDuration = (TextView) ViewBindings.findChildViewById(trimView, R.id.txtTrimDuration);
																																										if (txtTrimDuration != null) {
																																											// The trim binding is built with trimView, cast to
																																											// LinearLayout, as its root, once all eight of its
																																											// children are found.
																																											databinding.TrimLayoutBinding trimBinding = new databinding.TrimLayoutBinding((LinearLayout) trimView, btnFinishTrim, btnProcessTrim, range, timeline, trimToolbar, txtEndTime, txtStartTime, txtTrimDuration);
																																											viewId = R.id.playerView;
																																											PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(inflated, R.id.playerView);
																																											if (playerView != null) {
																																												// This is the only return in the method. It is
																																												// reached only when every lookup above has
																																												// succeeded.
																																												return new databinding.ActivityVideoEditBinding(
																																														(RelativeLayout) inflated,
																																														btnCrop,
																																														btnFastMotion,
																																														btnFlipHorizontal,
																																														btnFlipVertical,
																																														btnRedo,
																																														btnReset,
																																														btnReverse,
																																														btnRotate,
																																														btnSave,
																																														btnSilent,
																																														btnSlowMotion,
																																														btnStopMotion,
																																														btnText,
																																														btnTrim,
																																														btnUndo,
																																														layoutBottom,
																																														cropBinding,
																																														processingBinding,
																																														layoutTop,
																																														trimBinding,
																																														playerView);
																																											}
																																											// A missing playerView leaves viewId set to
																																											// playerView. The break leaves the labeled block and
																																											// reaches the shared throw at the end.
																																											break missingRootView;
																																										}
																																									}
																																								}
																																							}
																																						}
																																					}
																																				}
																																			}

																																			// A missing child of the trim layout throws here,
																																			// with viewId naming it.
																																			String resourceName = trimView.getResources().getResourceName(viewId);
																																			// Uses trimView's resources to turn viewId into a
																																			// resource name for the message.
																																			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
																																		}
																																	}
																																}
																																// Reached when layoutProcessing, layoutTop or
																																// layoutTrimVideo is missing. viewId already names
																																// that view.
																																break missingRootView;
																															}
																														}
																													}
																												}
																											}
																										}
																									}
																								}
																							}
																						}
																					}

																					// A missing child of the crop layout throws here,
																					// with viewId naming it.
																					String resourceName = cropView.getResources().getResourceName(viewId);
																					// Reached only for a missing crop child. Failures
																					// before the crop layout and after it leave through
																					// break or an else branch instead.
																					throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
																				}

																				// Reached only when layoutCropVideo itself is
																				// missing. A non-null cropView always ends earlier,
																				// in a return, a break or the crop throw.
																				viewId = R.id.layoutCropVideo;
																			} else {
																				viewId = R.id.layoutBottom;
																			}
																		} else {
																			viewId = R.id.btnUndo;
																		}
																	} else {
																		viewId = R.id.btnTrim;
																	}
																} else {
																	viewId = R.id.btnText;
																}
															} else {
																viewId = R.id.btnStopMotion;
															}
														} else {
															viewId = R.id.btnSlowMotion;
														}
													} else {
														viewId = R.id.btnSilent;
													}
												} else {
													viewId = R.id.btnSave;
												}
											} else {
												viewId = R.id.btnRotate;
											}
										} else {
											viewId = R.id.btnReverse;
										}
									} else {
										viewId = R.id.btnReset;
									}
								} else {
									viewId = R.id.btnRedo;
								}
							} else {
								viewId = R.id.btnFlipVertical;
							}
						} else {
							viewId = R.id.btnFlipHorizontal;
						}
					} else {
						// This innermost else covers btnFastMotion. btnCrop has no else because
						// viewId already holds its ID from the start.
						viewId = R.id.btnFastMotion;
					}
				}
			}
			// Shared throw for missing top-level views. It is reached from any else branch above
			// or from a break, with viewId naming the first view not found.
			String resourceName = inflated.getResources().getResourceName(viewId);
			throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
		}
	}
}
