/*
 * Shows the current station's picture and lets the user replace it. The button asks for camera and
 * storage permissions, then opens a popup to choose camera or gallery. The picked image returns
 * through onActivityResult, goes to a crop screen, and is then decoded, shown, written to a file
 * and uploaded. When the upload returns a file id and url, a second request attaches them to the
 * station's image entry. If that succeeds, the session's station is updated and saved, and a
 * change event is posted. A loading dialog stays up while the requests run.
 */
package panda.app.householdpowerplants.view;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sungrow.isolarhome.R;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.yalantis.ucrop.UCrop;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import lib.AnalyticsHelper;
import panda.android.lib.base.util.DevUtil;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.control.StationModelChangeEvent;
import panda.app.householdpowerplants.http.WorkOrderApi;
import panda.app.householdpowerplants.http.callback.JsonResultCallback;
import panda.app.householdpowerplants.http.local.JsonResults;
import panda.app.householdpowerplants.model.ImageModel;
import panda.app.householdpowerplants.ui.ImagePicker;
import panda.app.householdpowerplants.ui.PicPopupWindow;
import panda.app.householdpowerplants.view.base.AppBaseFragment;
import rx.functions.Action1;

/**
 * The three view fields are filled by the generated binder and set back to null on unbind, so they
 * are usable only while the view exists.
 */
public class PicModificationFragment extends AppBaseFragment {
    @Bind("tv_title")
    TextView mTvTitle;
    @Bind("show_image")
    ImageView mShowImage;// 图片
    @Bind("btn")
    Button mBtn;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_picmodification;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bound fields are used only after the base class has created the view, because the binder
        // needs that view to fill them.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        mTvTitle.setText(panda.android.lib.R.string.I18N_COMMON_IMAGE_SET);
        mBtn.setText(panda.android.lib.R.string.I18N_COMMON_IMAGE_REPLACE);
        // This needs a current station that has image info; a null from either getter throws here
        // and the screen does not open.
        String pictureUrl = SessionManager.getCurrentStation().getImageinfo().getPicture_url();


        ImageLoader.getInstance().displayImage(pictureUrl, mShowImage);

        return view;
    }


    public void changeImage() {
        // The request emits true only if all three permissions are granted. If any is refused, the
        // user sees the missing-permission view and no picker opens.
        RxPermissions.getInstance(getContext())
                .request(Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        handlePermission(aBoolean);
                    }

                    public void handlePermission(Boolean aBoolean) {
                        if (aBoolean) {
                            PicPopupWindow menuWindow = new PicPopupWindow(getActivity());
                            menuWindow.setListener(new PicPopupWindow.PickListener() {

                                @Override
                                public void onCamera() {
                                    ImagePicker.openCamera(PicModificationFragment.this
                                            .getActivity());
                                }

                                @Override
                                public void onPhotos() {
                                    ImagePicker.openGallery(PicModificationFragment.this
                                            .getActivity());
                                }
                            });
                            //显示窗口
                            menuWindow.showAtLocation(PicModificationFragment.this
                                    .getActivity().getWindow().getDecorView(), Gravity.BOTTOM
                                    | Gravity.CENTER_HORIZONTAL, 0, 0);
                        } else {
                            onShowMissingPermissionView();
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result other than OK is ignored, so a cancelled pick or crop keeps the old picture.
        // Codes 1 and 2 match the camera and gallery launches noted inline.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 2: // gallery
                    if (data != null) {
                        try {
                            Uri uri = data.getData();
                            ImagePicker.startCrop(getActivity(), uri);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    break;
                case 1: // camera
                    // The camera case does not read data. It crops from the static
                    // ImagePicker.outputUri, which must still point to the photo just taken.
                    ImagePicker.startCrop(getActivity(), ImagePicker.outputUri);
                    break;
                case UCrop.REQUEST_CROP:
                    final Uri resultUri = UCrop.getOutput(data);
                    // Only a crop result with a non-empty file path is decoded and applied;
                    // otherwise nothing changes.
                    if (resultUri != null) {
                        String path = resultUri.getPath();
                        if (!TextUtils.isEmpty(path)) {
                            Bitmap bitmap = BitmapFactory.decodeFile(path);
                            setPicToView(bitmap);
                        }
                    }
                    break;
            }
        }
    }


    /**
     * The new picture is shown before it is saved. If saving fails, the view shows the cropped
     * image but nothing is uploaded and the station keeps its old picture.
     */
    public void setPicToView(Bitmap mBitmap) {
        BitmapDrawable drawable = new BitmapDrawable(getResources(), mBitmap);
        mShowImage.setImageDrawable(drawable);
        // 保存头像到本地
        File file = saveBitmap(mBitmap);
        if (file != null) {
            updateUserInfo(file);
        }
    }

    /**
     * The picture is always written to the same file at the external storage root, replacing the
     * previous one. PNG is lossless, so the quality value 90 does not matter. The method returns
     * null if the file can't be opened or written.
     */
    public File saveBitmap(Bitmap bitmap) {
        // 保存到本地
        String filePath = Environment.getExternalStorageDirectory() + "/temp.png";
        File file = new File(filePath);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.flush();
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            file = null;
        } catch (IOException e) {
            e.printStackTrace();
            file = null;
        }
        return file;
    }

    @OnClick("btn")
    public void saveInfo(View view) {
        changeImage();
    }

    private void updateUserInfo(final File file) {
        // The dialog opened here is closed by onFinish, and also at the start of setUserIconToNet
        // before the second request.
        showLoadingDialog(getString(panda.android.lib.R.string.I18N_COMMON_LOAD));

        final File _file = file;
        addToHttpCallList(WorkOrderApi
                .uploadImage(file, new JsonResultCallback<HashMap<String, String>>() {
                    @Override
                    public void onSuccess(JsonResults<HashMap<String, String>> jsonResults) {
                        HashMap<String, String> hashMap = jsonResults.getResult_data();
                        // The server reports success as the string "true" under "result". Its
                        // "url" and "file_id" values, with the local file's name, become the new
                        // image entry.
                        String result = hashMap.get("result");
                        if ("true".equals(result)) {
                            String picture_url = hashMap.get("url");
                            String picture_id = hashMap.get("file_id");
                            setUserIconToNet(picture_id, picture_url, _file.getName());
                        } else {
                            showShortToast(getString(panda.android.lib.R.string.I18N_COMMON_UPLOADED_FAILED));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        showShortToast(R.string.I18N_COMMON_NET_CANNOT_ACCESS);
                    }

                    @Override
                    public void onFinish() {
                        cancelLoadingDialog();
                    }
                }));
    }

    private void setUserIconToNet(String fileId, String remotePicUrl, final String newPicName) {
        // The second request opens no dialog of its own; its onFinish only cancels again.
        cancelLoadingDialog();
        final ImageModel imageModel = new ImageModel();
        String ps_id = SessionManager.getUserInfo().getPs_id();
        ArrayList<ImageModel> images = new ArrayList<>();
        // The existing image id is kept and sent with the new file id, url and name as a
        // one-element list for the station the user belongs to.
        imageModel.setId(SessionManager.getCurrentStation().getImageinfo().getId());
        imageModel.setFile_id(fileId);
        imageModel.setPicture_url(remotePicUrl);
        imageModel.setPicture_name(newPicName);
        images.add(imageModel);
        addToHttpCallList(WorkOrderApi.updateStationImages(ps_id, images, new JsonResultCallback<HashMap<String, String>>() {
            @Override
            public void onSuccess(JsonResults<HashMap<String, String>> jsonResults) {
                HashMap<String, String> hashMap = jsonResults.getResult_data();
                String result = hashMap.get("result");

                if ("true".equals(result)) {

                    // The session copy changes only after the server confirms, so a failed update
                    // leaves the cached station as it was. Subscribers to StationModelChangeEvent
                    // can then reload the picture.
                    SessionManager.getCurrentStation().setImageinfo(imageModel);
                    SessionManager.saveCurrentStation(SessionManager.getCurrentStation());
                    EventBus.getDefault().post(new StationModelChangeEvent());
                    AnalyticsHelper.trackLogin(SessionManager.getUserInfo().getUser_id(),
                            SessionManager.getLoginInfo().getUser_password(), imageModel.getPicture_url(), SessionManager.getCurrentStation().getPs_name());
                    DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_MODIFY_SUCCESSFUL));

                } else {
                    DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_MODIFY_FAILED));
                }
            }

            // A failed request shows no message here; only onFinish runs to close the dialog.
            @Override
            public void onError(Throwable error) {
            }

            @Override
            public void onFinish() {
                cancelLoadingDialog();
            }
        }));
    }

    /**
     * This is the handler bound to the back button; it just defers to the base exit.
     */
    @OnClick({"btn_goback"})
    @Override
    public void exit() {
        super.exit();
    }
}
