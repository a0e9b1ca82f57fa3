/*
 * Runs the photo editing screen: onCreate reads a MediaItem from the intent extra "MediaKey",
 * draws its image with Glide, and wires the buttons, slider, sheet, back press and view-model
 * result to their handlers. Views and helpers sit in lazy fields built on first read, and the view
 * getters and the editor reach their views through the binding. The filter adapter reads mediaItem
 * when first built, so mediaItem must be set before that. Chosen filters return through
 * onFilterStateChanged, which reloads the image and reshapes the slider, while text, emoji,
 * sticker and brush callbacks go straight to the PhotoEditor.
 */
package oss.gallerynew.android.ui.edit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import helpers.AdLoader;
import photoedit.BrushListener;
import photoedit.EmojiListener;
import photoedit.StickerListener;
import photoedit.TextEditorListener;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.slider.Slider;

import ja.burhanrashid52.photoeditor.PhotoEditor;

import viewmodels.PhotoEditViewModel;

import kotlin.jvm.internal.Reflection;

import photoedit.PhotoLoader;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

import adapters.ColorAdapter;
import adapters.FilterAdapter;

import databinding.ActivityPhotoEditBinding;
import databinding.BottomSheetBinding;

import oss.gallerynew.android.R;
import oss.gallerynew.android.main.App;

import oss.gallerynew.android.utils.FilterType;

import photoedit.EditState;
import media.MediaItem;

import photoedit.FilterOptions;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Serves as the listener for filter, text, brush, emoji and sticker events; a callback either
 * records filter state and reloads the image, or forwards to the PhotoEditor.
 */
public final class PhotoEditActivity extends AppCompatActivity implements FilterOptions.Listener, TextEditorListener, BrushListener, EmojiListener, StickerListener {
    public static final int DEFAULT_POSITION = 0;

    /**
     * Item under edit, taken from the launching intent in onCreate; it stays null when the extra
     * is missing, and then loadImage draws nothing while the filter paths throw from their null
     * checks.
     */
    public MediaItem mediaItem;

    /**
     * Created in onCreate; its banner is hidden right away for ad-free users.
     */
    public AdLoader adLoader;


    /**
     * Layout binding, inflated by BindingInflater on the first getBinding call; onCreate's
     * setContentView is that first call, and the same instance serves every later call, so the
     * getters return the views that are on screen.
     */
    public final Lazy binding = LazyKt.lazy(new BindingInflater());
    /**
     * The binding's PhotoEditorView, cached after first read.
     */
    public final Lazy photoEditorView = LazyKt.lazy(new PhotoEditorViewGetter());

    /**
     * Filter list adapter, built when onCreate first sets it on the recycler view, which happens
     * after mediaItem is assigned.
     */
    public final Lazy filterAdapter = LazyKt.lazy(new FilterAdapterCreator());

    /**
     * PhotoEditor over the photoEditorView, built and given its change listener on the first
     * getEditor call.
     */
    public final Lazy editor = LazyKt.lazy(new EditorToolsCreator());

    /**
     * Behavior of the bottom sheet's root view, first read in onCreate to add the sheet callback.
     */
    public final Lazy bottomSheetBehavior = LazyKt.lazy(new BottomSheetBehaviorGetter());

    /**
     * Last filter state passed to onFilterStateChanged; null until a filter is chosen.
     */
    public EditState selectedFilter;
    /**
     * Set to true by onFilterStateChanged; nothing in this class sets it back to false.
     */
    public boolean hasChanges;

    /**
     * Registered as a field initializer, so registration happens at construction, before the
     * activity reaches STARTED as the Activity Result API requires; crop results go to
     * CropResultCallback.
     */
    public final ActivityResultLauncher<Intent> cropLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CropResultCallback(this));



    /**
     * Resolves PhotoEditViewModel from this activity's ViewModelStore with its default factory and
     * creation extras, creating it only on first getValue; the instance lives in the store, so it
     * outlasts configuration changes that recreate the activity.
     */
    public final Lazy viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PhotoEditViewModel.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this), new CreationExtrasGetter(null, this));


    /**
     * Order matters here: content view first, then mediaItem, then the image load and adapter that
     * read it, then the listeners, with the ad setup last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // This first getBinding call inflates the layout, and those same views become the content,
        // so later lookups through the binding hit the views on screen.
        setContentView(getBinding().root);

        MediaItem item = null;
        // API 33 and up use the typed getParcelable overload, and older releases use the untyped
        // one; either way a missing bundle or key leaves item null. The sender must store the item
        // under exactly "MediaKey".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                item = extras.getParcelable("MediaKey", MediaItem.class);
            }
        } else {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                item = extras.getParcelable("MediaKey");
            }
        }
        mediaItem = item;

        // Must follow the mediaItem assignment, since loadImage reads it.
        loadImage();

        // The first read of filterAdapter builds it from mediaItem's uri; with no MediaItem in the
        // intent, the null check in FilterAdapterCreator throws here.
        getBinding().bottomSheet.recyclerViewFilters.setAdapter((FilterAdapter) filterAdapter.getValue());
        // COLOR's colours, shown while COLOR is the filter.
        getBinding().bottomSheet.recyclerViewColors.setAdapter(new ColorAdapter(this, this));

        // One listener class serves all nine buttons, told apart by the integer: 0 save, 1 undo, 2
        // redo, 3 text, 4 crop, 5 sticker, 6 emoji, 7 brush, 8 eraser, as wired here; changing a
        // number changes which action that button runs.
        getBinding().btnSave.setOnClickListener(new photoedit.EditClickListener(this,0));
        getBinding().btnUndo.setOnClickListener(new photoedit.EditClickListener(this, 1));
        getBinding().btnRedo.setOnClickListener(new photoedit.EditClickListener(this,2));
        getBinding().bottomSheet.btnText.setOnClickListener(new photoedit.EditClickListener(this,3));
        getBinding().bottomSheet.btnCrop.setOnClickListener(new photoedit.EditClickListener(this,4));
        getBinding().bottomSheet.btnSticker.setOnClickListener(new photoedit.EditClickListener(this,5));
        getBinding().bottomSheet.btnEmoji.setOnClickListener(new photoedit.EditClickListener(this,6));
        getBinding().bottomSheet.btnBrush.setOnClickListener(new photoedit.EditClickListener(this,7));
        getBinding().bottomSheet.btnEraser.setOnClickListener(new photoedit.EditClickListener(this,8));

        // Slider moves go to SliderChangeListener; the range and start value are set per filter in
        // onFilterStateChanged.
        getBinding().bottomSheet.sliderFilter.addOnChangeListener(new photoedit.SliderChangeListener(this));

        ((BottomSheetBehavior) bottomSheetBehavior.getValue()).addBottomSheetCallback(new photoedit.FilterSheetCallback(this));
        // Tied to this activity's lifecycle, so the dispatcher drops the callback once the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new photoedit.BackPressedHandler(this));

        ((PhotoEditViewModel) viewModel.getValue()).result.observe(this, new ObserverCallback(new photoedit.ResultHandler(this)));

        // Built for every user; only the visibility step below depends on ad-free status.
        adLoader = new AdLoader(this);
        // For ad-free users the banner frame takes no space in the layout.
        if (App.isAdFree()) {
            AdLoader helper = adLoader;
            Intrinsics.checkNotNull(helper);
            helper.setVisibility(View.GONE);
        }

    }

    /**
     * Records the chosen filter, marks the edit as changed, reloads the image with the filter,
     * then fits the slider and the color list to the filter type. The image is reloaded from the
     * item's uri each time, not from what is on screen.
     */
    @Override
    public void onFilterStateChanged(EditState state) {
        this.selectedFilter = state;
        this.hasChanges = true;
        ImageView source = this.getPhotoEditorView().getSource();
        MediaItem item = mediaItem;
        // Throws NullPointerException if mediaItem or its uri is null, before anything below runs;
        // selectedFilter and hasChanges are already updated by then.
        Intrinsics.checkNotNull(item);
        Uri uri = item.uri;
        Intrinsics.checkNotNull(uri);
        PhotoLoader.loadWithFilter(source, uri, state.filter);

        // The slider is reconfigured before its visibility is set below, so a filter that shows it
        // already has its range in place.
        Slider slider = this.getBinding().bottomSheet.sliderFilter;
        // case labels are FilterType ordinals
        switch (state.filterType.ordinal()) {
            // Labels depend on FilterType's declaration order: reordering or inserting constants
            // shifts the ordinals and hands a filter the wrong slider setup.
            case 1:
                // Cases that call SliderConfig.configure then set the upper bound with setValueTo,
                // so the final top is the value set here, 4.0 for this case.
                photoedit.SliderConfig.configure(slider, 0.25F, 2.0F, 0.25F);
                slider.setValueTo(4.0F);
                break;
            case 2:
                photoedit.SliderConfig.configure(slider, 0.05F, 0.3F, -0.5F);
                slider.setValueTo(0.5F);
                break;
            case 3:
                photoedit.SliderConfig.configure(slider, 1.0F, 10.0F, 5.0F);
                slider.setValueTo(25.0F);
                break;
            case 6:
                // Set directly: step 0.05 from 0.5 to 1.0 gives 11 positions, starting at 0.75.
                slider.setStepSize(0.05F);
                slider.setValue(0.75F);
                slider.setValueFrom(0.5F);
                slider.setValueTo(1.0F);
                break;
            case 8:
            case 11:
                photoedit.SliderConfig.configure(slider, 1.0F, 15.0F, 1.0F);
                slider.setValueTo(30.0F);
                break;
            case 9:
                photoedit.SliderConfig.configure(slider, 0.25F, 2.5F, 0.5F);
                slider.setValueTo(5.0F);
                break;
            case 12:
                // From 0.1 to 1.0 in steps of 0.05 gives 19 positions; the start, 0.35, is five
                // steps above 0.1.
                slider.setStepSize(0.05F);
                slider.setValue(0.35F);
                slider.setValueFrom(0.1F);
                slider.setValueTo(1.0F);
                break;
            case 13:
                // From 0.1 to 3.0 in steps of 0.1 gives 30 positions; the start, 0.3, is two steps
                // up.
                slider.setStepSize(0.1F);
                slider.setValue(0.3F);
                slider.setValueFrom(0.1F);
                slider.setValueTo(3.0F);
                break;
            case 14:
                photoedit.SliderConfig.configure(slider, 0.1F, 2.0F, 0.0F);
                slider.setValueTo(2.0F);
                break;
            case 15:
                photoedit.SliderConfig.configure(slider, 0.05F, 0.4F, 0.2F);
                slider.setValueTo(0.6F);
                break;
            case 16:
                photoedit.SliderConfig.configure(slider, 5.0F, 55.0F, 10.0F);
                slider.setValueTo(100.0F);
                break;
            case 17:
                // A fine step of 0.001 over 0.01 to 0.03 gives 21 positions, and the slider starts
                // in the middle at 0.02.
                slider.setStepSize(0.001F);
                slider.setValue(0.02F);
                slider.setValueFrom(0.01F);
                slider.setValueTo(0.03F);
                break;
            case 19:
                photoedit.SliderConfig.configure(slider, 0.25F, 1.0F, 1.0F);
                slider.setValueTo(5.0F);
                break;
            // Same range as case 17, but the slider starts at the top, 0.03.
            case 20:
                slider.setStepSize(0.001F);
                slider.setValue(0.03F);
                slider.setValueFrom(0.01F);
                slider.setValueTo(0.03F);
                break;
            case 21:
                // Whole-number steps from 1 to 15, starting at 3.
                slider.setStepSize(1.0F);
                slider.setValue(3.0F);
                slider.setValueFrom(1.0F);
                slider.setValueTo(15.0F);
                break;
            case 22:
                photoedit.SliderConfig.configure(slider, 500.0F, 2500.0F, 1000.0F);
                slider.setValueTo(15000.0F);
                break;
            // Ordinals 0, 4, 5, 7, 10 and 18, and any above 22, land here and keep the slider's
            // previous range and value.
            default:
                break;
        }

        // The slider shows for every filter type except NONE, COLOR, GRAY, INVERT, SKETCH and
        // SOBE; a hidden slider still keeps whatever range the switch left it with.
        this.getBinding().bottomSheet.sliderFilter.setVisibility(state.filterType != FilterType.NONE && state.filterType != FilterType.COLOR && state.filterType != FilterType.GRAY && state.filterType != FilterType.INVERT && state.filterType != FilterType.SKETCH && state.filterType != FilterType.SOBE ? View.VISIBLE : View.GONE);

        // The color list shows only while COLOR is the type, so picking any other filter hides it
        // again.
        this.getBinding().bottomSheet.recyclerViewColors.setVisibility(state.filterType != FilterType.COLOR ? View.GONE : View.VISIBLE);
    }

    /**
     * Draws mediaItem's image into the editor's source view with both Glide caches turned off, so
     * each call decodes the uri anew and a file rewritten at the same uri is not served from a
     * cache. Does nothing when mediaItem is null, but throws when its uri is null.
     */
    public final void loadImage() {

            MediaItem item = mediaItem;
            if (item != null) {
                ImageView source = this.getPhotoEditorView().getSource();
                Uri uri = item.uri;
                Intrinsics.checkNotNull(uri);

                com.bumptech.glide.Glide.with(source.getContext()).load(uri)
                        .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).skipMemoryCache(true).into(source);
            }


    }

    @Override
    public void onBrushOpacityChanged(float opacity) {
        // The float opacity is cast to int, dropping the fraction: 49.9 becomes 49.
        this.getEditor().setOpacity((int) opacity);
    }

    @Override
    public void onBrushSizeChanged(int size) {
        // Brush and eraser sizes pass to the editor unchanged.
        this.getEditor().setBrushSize(size);
    }

    @Override
    public void onEraserSizeChanged(int size) {
        this.getEditor().setBrushEraserSize(size);
    }

    @Override
    public void onStickerResourceSelected(int drawableResId) {
        // Decodes the drawable resource to a bitmap and places it on the editor as an image item.
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), drawableResId);
         this.getEditor().addImage(bitmap);
    }


    @Override
    public void addTextWithColor(String text, int color) {
        // Text goes to the editor with the chosen color, and emoji below goes the same way,
        // through the cached PhotoEditor.
        this.getEditor().addText(text, color);
    }

    @Override
    public void onEmojiSelected(String emoji) {
        this.getEditor().addEmoji(emoji);
    }



    /**
     * Each getter casts its lazy's cached value; the first call to a getter builds that value.
     */
    public final ActivityPhotoEditBinding getBinding() {
        return (ActivityPhotoEditBinding)this.binding.getValue();
    }

    public final PhotoEditorView getPhotoEditorView() {
        return (PhotoEditorView) this.photoEditorView.getValue();
    }

    public final PhotoEditor getEditor() {
        return (PhotoEditor) this.editor.getValue();
    }


    // Inflates the layout and binds its views, failing on the first missing one
    private final class BindingInflater extends Lambda implements Function0 {
        /**
         * Inflates with no parent and attachToRoot false, then looks each view up by ID in a fixed
         * order, sheet views first, then top-level ones. viewId always holds the ID last searched,
         * so whichever branch throws names the missing view: a layout without btnCrop fails with
         * that ID's resource name in the message.
         */
        @Override
        public Object invoke() {
            View rootView = getLayoutInflater().inflate(R.layout.activity_photo_edit, null, false);
            int viewId = R.id.bottomSheet;
            View sheetView = ViewBindings.findChildViewById(rootView, viewId);
            if (sheetView != null) {
                viewId = R.id.btnBrush;
                ImageButton btnBrush = (ImageButton) ViewBindings.findChildViewById(sheetView, viewId);
                if (btnBrush != null) {
                    viewId = R.id.btnCrop;
                    ImageButton btnCrop = (ImageButton) ViewBindings.findChildViewById(sheetView, viewId);
                    if (btnCrop != null) {
                        viewId = R.id.btnEmoji;
                        ImageButton btnEmoji = (ImageButton) ViewBindings.findChildViewById(sheetView, viewId);
                        if (btnEmoji != null) {
                            viewId = R.id.btnEraser;
                            ImageButton btnEraser = (ImageButton) ViewBindings.findChildViewById(sheetView, viewId);
                            if (btnEraser != null) {
                                viewId = R.id.btnSticker;
                                ImageButton btnSticker = (ImageButton) ViewBindings.findChildViewById(sheetView, viewId);
                                if (btnSticker != null) {
                                    viewId = R.id.btnText;
                                    ImageButton btnText = (ImageButton) ViewBindings.findChildViewById(sheetView, viewId);
                                    if (btnText != null) {
                                        viewId = R.id.imgArrow;
                                        ImageView imgArrow = (ImageView) ViewBindings.findChildViewById(sheetView, viewId);
                                        if (imgArrow != null) {
                                            viewId = R.id.layoutButtons;
                                            LinearLayout layoutButtons = (LinearLayout) ViewBindings.findChildViewById(sheetView, viewId);
                                            if (layoutButtons != null) {
                                                // The sheet root is cast to LinearLayout and given
                                                // to the sheet binding twice, as its root and as
                                                // sheetRoot, which BottomSheetBehaviorGetter later
                                                // reads.
                                                LinearLayout sheetRoot = (LinearLayout) sheetView;
                                                viewId = R.id.recyclerViewColors;
                                                RecyclerView recyclerViewColors = (RecyclerView) ViewBindings.findChildViewById(sheetView, viewId);
                                                if (recyclerViewColors != null) {
                                                    viewId = R.id.recyclerViewFilters;
                                                    RecyclerView recyclerViewFilters = (RecyclerView) ViewBindings.findChildViewById(sheetView, viewId);
                                                    if (recyclerViewFilters != null) {
                                                        viewId = R.id.sliderFilter;
                                                        Slider sliderFilter = (Slider) ViewBindings.findChildViewById(sheetView, viewId);
                                                        if (sliderFilter != null) {
                                                            // The sheet binding is complete here; the lookups
                                                            // below search the whole layout.
                                                            BottomSheetBinding bottomSheetBinding = new BottomSheetBinding(sheetRoot, btnBrush, btnCrop, btnEmoji, btnEraser, btnSticker, btnText, imgArrow, layoutButtons, sheetRoot, recyclerViewColors, recyclerViewFilters, sliderFilter);
                                                            viewId = R.id.btnRedo;
                                                            ImageButton btnRedo = (ImageButton) ViewBindings.findChildViewById(rootView, viewId);
                                                            if (btnRedo != null) {
                                                                viewId = R.id.btnSave;
                                                                MaterialButton btnSave = (MaterialButton) ViewBindings.findChildViewById(rootView, viewId);
                                                                if (btnSave != null) {
                                                                    viewId = R.id.btnUndo;
                                                                    ImageButton btnUndo = (ImageButton) ViewBindings.findChildViewById(rootView, viewId);
                                                                    if (btnUndo != null) {
                                                                        viewId = R.id.layoutButtonsTop;
                                                                        RelativeLayout layoutButtons1 = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                        if (layoutButtons1 != null) {
                                                                            viewId = R.id.mBannerAdview;
                                                                            AdView mBannerAdview = (AdView) ViewBindings.findChildViewById(rootView, viewId);
                                                                            if (mBannerAdview != null) {
                                                                                viewId = R.id.mrel_adview;
                                                                                RelativeLayout mrelAdview = (RelativeLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                if (mrelAdview != null) {
                                                                                    viewId = R.id.photoEditorView;
                                                                                    PhotoEditorView photoEditorView = (PhotoEditorView) ViewBindings.findChildViewById(rootView, viewId);
                                                                                    if (photoEditorView != null) {
                                                                                        viewId = R.id.shimmer_view_container;
                                                                                        ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, viewId);
                                                                                        if (shimmerViewContainer != null) {
                                                                                            // The root must be a CoordinatorLayout or this cast
                                                                                            // throws ClassCastException, and
                                                                                            // BottomSheetBehavior.from also relies on the sheet
                                                                                            // sitting in it.
                                                                                            return new ActivityPhotoEditBinding((CoordinatorLayout) rootView, bottomSheetBinding, btnRedo, btnSave, btnUndo, layoutButtons1, mBannerAdview, mrelAdview, photoEditorView, shimmerViewContainer);
                                                                                        } else {
                                                                                            // Missing lookups throw NullPointerException
                                                                                            // carrying the resource name of viewId.
                                                                                            String resourceName = rootView.getResources().getResourceName(viewId);
                                                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                        }
                                                                                    } else {
                                                                                        String resourceName = rootView.getResources().getResourceName(viewId);
                                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                    }
                                                                                } else {
                                                                                    String resourceName = rootView.getResources().getResourceName(viewId);
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                                }
                                                                            } else {
                                                                                String resourceName = rootView.getResources().getResourceName(viewId);
                                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                            }
                                                                        } else {
                                                                            String resourceName = rootView.getResources().getResourceName(viewId);
                                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                        }
                                                                    } else {
                                                                        String resourceName = rootView.getResources().getResourceName(viewId);
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                    }
                                                                } else {
                                                                    String resourceName = rootView.getResources().getResourceName(viewId);
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                }
                                                            } else {
                                                                String resourceName = rootView.getResources().getResourceName(viewId);
                                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                            }
                                                        } else {
                                                            String resourceName = sheetView.getResources().getResourceName(viewId);
                                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                        }
                                                    } else {
                                                        String resourceName = sheetView.getResources().getResourceName(viewId);
                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                    }
                                                } else {
                                                    String resourceName = sheetView.getResources().getResourceName(viewId);
                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                }
                                            } else {
                                                String resourceName = sheetView.getResources().getResourceName(viewId);
                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                            }
                                        } else {
                                            String resourceName = sheetView.getResources().getResourceName(viewId);
                                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                        }
                                    } else {
                                        String resourceName = sheetView.getResources().getResourceName(viewId);
                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                    }
                                } else {
                                    String resourceName = sheetView.getResources().getResourceName(viewId);
                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                }
                            } else {
                                String resourceName = sheetView.getResources().getResourceName(viewId);
                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                            }
                        } else {
                            String resourceName = sheetView.getResources().getResourceName(viewId);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                    } else {
                        String resourceName = sheetView.getResources().getResourceName(viewId);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                } else {
                    String resourceName = sheetView.getResources().getResourceName(viewId);
                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                }
            } else {
                // Reached when the bottomSheet container itself is missing, so no sheet child was
                // searched.
                String resourceName = rootView.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }

        BindingInflater() {
            super(0);
        }
    }

    /**
     * Reads the editor view through the binding, inflating the layout first if no getter has done
     * so yet.
     */
    private final class PhotoEditorViewGetter extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return getBinding().photoEditorView;
        }

        PhotoEditorViewGetter() {
            super(0);
        }
    }

    /**
     * Needs mediaItem and its uri, and reads them at the moment invoke() runs.
     */
    private final class FilterAdapterCreator extends Lambda implements Function0 {
        /**
         * The lazy caches this result, so the adapter keeps the uri seen on first access;
         * assigning mediaItem later does not reach it.
         */
        @Override
        public Object invoke() {
            MediaItem item = mediaItem;
            Intrinsics.checkNotNull(item);
            Uri uri = item.uri;
            Intrinsics.checkNotNull(uri);
            return new FilterAdapter(uri, PhotoEditActivity.this);
        }

        FilterAdapterCreator() {
            super(0);
        }
    }

    private final class EditorToolsCreator extends Lambda implements Function0 {

        /**
         * Builds the editor over this activity and the photoEditorView with pinch scaling of text
         * turned on; reading getPhotoEditorView here inflates the layout if needed.
         */
        @Override
        public Object invoke() {
            PhotoEditor.Builder builder = new PhotoEditor.Builder(PhotoEditActivity.this, getPhotoEditorView());
            builder.isTextPinchScalable = true;
            PhotoEditor editor = builder.build();
            // Every view the editor adds (text, emoji, sticker, brush stroke) is a change.
            editor.setOnPhotoEditorListener(new photoedit.EditorChangeListener(PhotoEditActivity.this));
            // The lazy hands this same editor to every getEditor call, so the listener is attached
            // a single time.
            return editor;
        }

        EditorToolsCreator() {
            super(0);
        }
    }

    private final class BottomSheetBehaviorGetter extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout
            // params are CoordinatorLayout's and carry a BottomSheetBehavior, so the layout must
            // keep the sheet as a child of the root with that behavior.
            return BottomSheetBehavior.from(getBinding().bottomSheet.sheetRoot);
        }

        BottomSheetBehaviorGetter() {
            super(0);
        }
    }
}
