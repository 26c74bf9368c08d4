/*
 * Shows one repair work order: its description and state, the message thread between customer and
 * customer service, and a state panel. Depending on the state, that panel is for leaving a
 * message, rating the finished job, or reading the rating already given. The order passed in as an
 * argument is drawn at once, then getCustomDetail fetches the current order and messages and
 * redraws through bindView and showView, which pick the panel. Evaluating or sending a message
 * posts to WorkOrderApi and, on success, refetches the detail so the screen follows the new state.
 * The fragment also watches the message box and strips invalid characters as they are typed.
 */
package panda.app.householdpowerplants.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterfork.Bind;
import butterfork.OnClick;

import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.sungrow.isolarhome.R;
import com.zhy.view.MixtureTextView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import panda.android.lib.base.ui.UIUtil;
import panda.android.lib.base.ui.view.LinearLineWrapLayout;
import panda.android.lib.base.util.DevUtil;
import panda.android.lib.base.util.TextUtil;
import panda.android.lib.base.util.TimeUtil;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.WorkOrderApi;
import panda.app.householdpowerplants.http.callback.JsonResultCallback;
import panda.app.householdpowerplants.http.local.JsonResults;
import panda.app.householdpowerplants.model.CommentModel;
import panda.app.householdpowerplants.model.CommonPhraseModel;
import panda.app.householdpowerplants.model.EvaluationModel;
import panda.app.householdpowerplants.model.HouseholdWorkOrderBean;
import panda.app.householdpowerplants.model.MessageModel;
import panda.app.householdpowerplants.model.PhraseModel;
import panda.app.householdpowerplants.model.RepairModel;
import panda.app.householdpowerplants.model.RepairModelEvent;
import panda.app.householdpowerplants.utils.CommonUtils;
import panda.app.householdpowerplants.utils.InvalidCharUtil;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

/**
 * The fragment is itself the TextWatcher of the message input, registered in initView; only
 * onTextChanged does any work.
 */
public class ServiceDetailsFragment extends AppBaseFragment implements TextWatcher {
    @Bind("show_desc") MixtureTextView mShowDesc;
    @Bind("show_status") TextView mShowStatus;
    @Bind("contain_state_ing") LinearLayout mContainStateIng;
    @Bind("item_evaluate_list_sbr_level") SeekBar seekBar;
    @Bind("contain_phrases") LinearLineWrapLayout mContainPhrases;
    @Bind("input_content") EditText mInputContent;
    @Bind("contain_state_completed") LinearLayout mContainStateCompleted;
    @Bind("bottom_lly") LinearLayout mBottomLly;
    @Bind("show_level") ImageView mShowLevel;
    @Bind("show_content") TextView mShowContent;
    @Bind("contain_state_evaluated") LinearLayout mContainStateEvaluated;
    @Bind("show_messages") ListView mShowMessages;
    @Bind("input_message") EditText mInputMessage;
    @Bind("btn") Button mBtnEvaluate;
    @Bind("contain_content") ScrollView mContainContent;
    @Bind("btn_send_message") TextView mSendMsgBtn;
    @Bind("tv_title") TextView mTvTitle;
    /**
     * Replaced each time a non-empty message list arrives, and null until the first one does.
     */
    private MessageAdapter mAdapter;
    /**
     * Star rating from 1 to 5 sent by evaluate. It starts at 5, so a rating submitted without
     * touching the seek bar counts as five stars.
     */
    private int level = 5;
    /**
     * Limits the focus listener to one scroll; sendMessage resets it so the next focus change
     * scrolls again.
     */
    private boolean isScrollToBottom = false;// 是否已经滚动到了最底端
    /**
     * Starts as the argument model and is replaced by the first detail entry of each successful
     * fetch. Its order id keys every request this screen makes.
     */
    private RepairModel repairModel;
    /**
     * The phrase row currently selected, kept so the next tap can deselect it.
     */
    private LinearLayout curView;

    /**
     * Stores the model as the fragment's arguments; initData reads it back with
     * getArguments(RepairModel.class).
     */
    public static ServiceDetailsFragment newInstance(RepairModel repairModel) {
        ServiceDetailsFragment fragment = new ServiceDetailsFragment();
        fragment.setArguments(repairModel);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_servicedetails;
    }

    /**
     * View setup runs before data binding, so the list header and listeners are in place before
     * any adapter or text is set.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        initView();
        initData();
    }

    private void initView() {
        mTvTitle.setText(panda.android.lib.R.string.I18N_COMMON_SERVICE_DETAIL_TITLE);
        mBtnEvaluate.setText(panda.android.lib.R.string.I18N_COMMON_EVALUAT);
        // The listener fires on both gaining and losing focus, and the flag turns that into a
        // single scroll until a message is sent.
        mInputMessage.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!isScrollToBottom) {
                    isScrollToBottom = true;
                    scrollToBottom();
                }
            }
        });
        mInputMessage.addTextChangedListener(this);

        // The header is added here, before bindView ever sets an adapter, since older Android
        // versions need headers added before setAdapter.
        mShowMessages.addHeaderView(getActivity().getLayoutInflater().inflate(R.layout.item_head_comments, null));

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // map the 0-100 progress to a 1-5 star level
                if (progress >= 0 && progress <= 20) {
                    level = 1;
                    seekBar.setBackgroundResource(R.drawable.star_1);
                } else if (progress > 20 && progress <= 40) {
                    level = 2;
                    seekBar.setBackgroundResource(R.drawable.star_2);
                } else if (progress > 40 && progress <= 60) {
                    level = 3;
                    seekBar.setBackgroundResource(R.drawable.star_3);
                } else if (progress > 60 && progress <= 80) {
                    level = 4;
                    seekBar.setBackgroundResource(R.drawable.star_4);
                } else {
                    level = 5;
                    seekBar.setBackgroundResource(R.drawable.star_5);
                }
            }
        });
    }

    /**
     * Draws the passed-in order at once with no messages, then requests the full detail, which
     * redraws with messages when it returns.
     */
    private void initData() {
        repairModel = getArguments(RepairModel.class);
        bindView(null, repairModel);
        getCustomDetail();
    }

    /**
     * Posted to the view's queue so the scroll runs after pending layout, when the content height
     * is current. Focus is then handed back to the message input, since fullScroll can move focus.
     */
    private void scrollToBottom() {
        mContainContent.post(new Runnable() {
            @Override
            public void run() {
                mContainContent.fullScroll(ScrollView.FOCUS_DOWN);
                mInputMessage.requestFocus();
            }
        });
    }

    /**
     * Only the first work order entry is used. If that list is null or empty, repairModel and the
     * screen stay as they were, even when messages came back.
     */
    public void getCustomDetail() {
        this.addToHttpCallList(
                WorkOrderApi.getWorkOrderDetail("" + repairModel.getOrder_id(), new
                        JsonResultCallback<HouseholdWorkOrderBean>() {
                            @Override
                            public void onSuccess(JsonResults<HouseholdWorkOrderBean> results) {
                                if (results.isStatusOk()) {
                                    HouseholdWorkOrderBean result_data = results.getResult_data();
                                    List<RepairModel> work_order_detail = result_data.getWork_order_detail();
                                    List<MessageModel> leave_message_list = result_data.getLeave_message_list();
                                    if (work_order_detail != null && !work_order_detail.isEmpty()) {
                                        repairModel = work_order_detail.get(0);
                                        bindView(leave_message_list, repairModel);
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(results.getResult_msg())) {
                                        DevUtil.showInfo(getContext(), results.getResult_msg());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_NET_CANNOT_ACCESS));
                            }

                            @Override
                            public void onFinish() {
                                // Shows no dialog of its own but cancels whichever loading dialog
                                // is up. That includes the one evaluate leaves open after a
                                // successful submission.
                                cancelLoadingDialog();
                            }
                        }
                ));
    }

    /**
     * All three state panels are hidden first, so after a change such as completed to evaluated
     * only the new state's panel ends up visible.
     */
    private void bindView(List<MessageModel> leave_message_list, RepairModel repairModel) {
        mContainStateIng.setVisibility(View.GONE);
        mContainStateCompleted.setVisibility(View.GONE);
        mContainStateEvaluated.setVisibility(View.GONE);
        showView(repairModel);
        // A null or empty list keeps the current adapter, so the first binding from initData
        // leaves the list showing only its header.
        if (leave_message_list != null && !leave_message_list.isEmpty()) {
            mAdapter = new MessageAdapter(leave_message_list);
            mShowMessages.setAdapter(mAdapter);
        }
    }

    private void showView(RepairModel repairModel) {
        // Stays a single space if parsing or formatting the time throws, so the description is
        // still shown.
        String createTime = " ";
        try {
            createTime = TimeUtil.longToString(
                    TimeUtil.stringToLong(repairModel.getCreate_time(), "yyyy-MM-dd HH:mm:ss"),
                    getString(panda.android.lib.R.string.I18N_COMMON_FIX_RECORD_FORMAT));
        } catch (Exception e) {

        }
        // The formatted time is followed directly by the order description, with no separator.
        mShowDesc.setText(getString(panda.android.lib.R.string.I18N_COMMON_FIX_RECORD) + " " + createTime + repairModel.getOrder_desc());
        // status 1: in progress, 2: completed, 3: evaluated
        switch (repairModel.getStatus()) {
            case 1:
                mShowStatus.setText(panda.android.lib.R.string.I18N_COMMON_DOING);
                mContainStateIng.setVisibility(View.VISIBLE);
                // The bottom bar appears only when this menu privilege is held; otherwise its
                // visibility is left as it was.
                if (CommonUtils.hasMenuPrivilege("800901100102")) {
                    mBottomLly.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                mShowStatus.setText(panda.android.lib.R.string.I18N_COMMON_FINISH);
                mBottomLly.setVisibility(View.GONE);
                showCommonPhrase();
                break;
            case 3:
                mShowStatus.setText(panda.android.lib.R.string.I18N_COMMON_EVALUATED);
                mBottomLly.setVisibility(View.GONE);
                // Each binding in the evaluated state, including each refetch, issues a new
                // evaluation query.
                showEvaluated();
                break;
        }
    }

    /**
     * The completed panel, holding the phrases and the rating bar, appears only with its own menu
     * privilege. The phrases are still built either way.
     */
    private void showCommonPhrase() {
        // Each call clears the phrase views before adding them again, so repeated bindings in the
        // completed state do not add duplicates.
        List<PhraseModel> phrases = new CommonPhraseModel().getPhrasesFromJson();
        mContainPhrases.removeAllViews();
        if (CommonUtils.hasMenuPrivilege("800901100103")) {
            mContainStateCompleted.setVisibility(View.VISIBLE);
        }

        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Each phrase becomes an item_phrase view whose text comes from the content getter below,
        // with the click listener attached.
        UIUtil.addViewsToLinearLayout(mContainPhrases, inflater, R.layout.item_phrase, phrases,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Single selection: the earlier phrase is deselected and the tapped one
                        // selected. The text of its first child is then copied into the evaluation
                        // box, where the user can still edit it.
                        if (curView != null) {
                            curView.setSelected(false);
                        }
                        view.setSelected(true);
                        curView = (LinearLayout) view;
                        mInputContent.setText(((TextView) curView.getChildAt(0)).getText());
                    }
                }, new UIUtil.IContentGetter() {
            @Override
            public String getContent(Object model) {
                return ((PhraseModel) model).getPhrase();
            }
        });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only the inserted span is checked. Example: typing one character at index 4 gives start
        // 4 and count 1, so changedText is that character alone.
        CharSequence changedText = s.subSequence(start, start + count);
        // Deletions have count 0 and return here, which includes the clearing of the box after a
        // message is sent.
        if (count == 0) /* delete */ return;
        if (InvalidCharUtil.containsInvalidChars(changedText)) {
            DevUtil.showInfo(getContext(), getString(panda.android.lib.R.string.I18N_COMMON_CANNOT_ENTER_EMOTICON));
            // setText re-enters this method with the whole cleaned text as the change, and it also
            // resets the cursor.
            mInputMessage.setText(InvalidCharUtil.removeInvalidChars(s));
        }
        // Moves the cursor to the end of the text after every insertion, wherever the insertion
        // was made.
        mInputMessage.setSelection(mInputMessage.getText().toString().length());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    /**
     * Shows the loading dialog, which its own onFinish cancels, and fetches the rating for this
     * order. Only the first comment of the returned page is shown; with none, the evaluated panel
     * stays hidden.
     */
    private void showEvaluated() {
        this.showLoadingDialog(getString(panda.android.lib.R.string.I18N_COMMON_LOAD));
        WorkOrderApi.queryEvaluations("2", "" + repairModel.getOrder_id(),
                new JsonResultCallback<EvaluationModel>() {
                    @Override
                    public void onSuccess(JsonResults<EvaluationModel> results) {
                        boolean isSuccess = results.isStatusOk();
                        if (!isSuccess) {
                            if (!TextUtils.isEmpty(results.getResult_msg())) {
                                DevUtil.showInfo(getContext(), results.getResult_msg());
                            }
                            return;
                        }

                        EvaluationModel model = results.getResult_data();

                        List<CommentModel> mList = model.getPageList();
                        if (mList != null && mList.size() > 0) {
                            CommentModel comment = mList.get(0);
                            mContainStateEvaluated.setVisibility(View.VISIBLE);
                            mShowContent.setText(TextUtil.getString(comment.getContent()));
                            // The level arrives as a string, and Integer.parseInt throws if it is
                            // not numeric. Values 1 to 4 pick their star image; anything else,
                            // such as 0 or 7, shows five stars.
                            int level = Integer.parseInt(comment.getLevel());
                            if (level == 1) {
                                mShowLevel.setBackgroundResource(R.drawable.star_1);
                            } else if (level == 2) {
                                mShowLevel.setBackgroundResource(R.drawable.star_2);
                            } else if (level == 3) {
                                mShowLevel.setBackgroundResource(R.drawable.star_3);
                            } else if (level == 4) {
                                mShowLevel.setBackgroundResource(R.drawable.star_4);
                            } else {
                                mShowLevel.setBackgroundResource(R.drawable.star_5);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_NET_CANNOT_ACCESS));
                    }

                    @Override
                    public void onFinish() {
                        cancelLoadingDialog();
                    }
                });
    }

    /**
     * Submits the evaluation text and the level as it stood at the click; the loading dialog stays
     * up until a response or error.
     */
    @OnClick("btn")
    public void evaluate() {
        String content = mInputContent.getText().toString();
        int i = level;
        this.showLoadingDialog(getString(panda.android.lib.R.string.I18N_COMMON_LOAD));
        addToHttpCallList(
                WorkOrderApi.submitEvaluation("" + i, content, "2", "" + repairModel.getOrder_id(),

                        new JsonResultCallback<HashMap<String, String>>() {
                            @Override
                            public void onSuccess(JsonResults<HashMap<String, String>> results) {
                                boolean isSuccess = results.isStatusOk();
                                HashMap<String, String> result_data = results.getResult_data();
                                if (isSuccess) {
                                    // Only code 1 refetches the detail, which moves the screen to
                                    // the evaluated state, and posts a RepairModelEvent to
                                    // EventBus subscribers. Its early return skips the cancel
                                    // below, leaving the refetch's onFinish to close the dialog.
                                    if ("1".equals(result_data.get("code"))) {
                                        getCustomDetail();
                                        EventBus.getDefault().post(new RepairModelEvent());
                                        return;
                                    } else {
                                        // Codes 2 to 4 each get their own message. Any other code,
                                        // including a missing one, shows the generic submit
                                        // failure.
                                        if ("2".equals(result_data.get("code"))) {
                                            showLongToast(getString(panda.android.lib.R.string.I18N_COMMON_NO_EVALUATION_TARGET));
                                        } else if ("3".equals(result_data.get("code"))) {
                                            showLongToast(getString(panda.android.lib.R.string.I18N_COMMON_COMPLETED_WORK_ORDERS));
                                        } else if ("4".equals(result_data.get("code"))) {
                                            showLongToast(getString(panda.android.lib.R.string.I18N_COMMON_NO_REPETITIVE_EVALUATION));
                                        } else {
                                            showLongToast(getString(panda.android.lib.R.string.I18N_COMMON_SUBMIT_FAIL));
                                        }
                                    }
                                } else {
                                    if (!TextUtils.isEmpty(results.getResult_msg())) {
                                        DevUtil.showInfo(getContext(), results.getResult_msg());
                                    } else {
                                        showLongToast(getString(panda.android.lib.R.string.I18N_COMMON_SUBMIT_FAIL));
                                    }
                                }
                                cancelLoadingDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                DevUtil.showInfo(getContext(), getString(R.string.I18N_COMMON_NET_CANNOT_ACCESS));
                                cancelLoadingDialog();
                            }
                        }));
    }


    @OnClick("btn_send_message")
    public void sendMessage() {
        // Blank input, as judged by TextUtil.isNull, is rejected before any request is made.
        String content = mInputMessage.getText().toString();
        if (TextUtil.isNull(content)) {
            DevUtil.showInfo(getActivity(), getString(panda.android.lib.R.string.I18N_COMMON_EMPTY_MSG));
            return;
        }
        // The button stays disabled until a response or error arrives, so a second tap cannot
        // resend the same text meanwhile.
        mSendMsgBtn.setEnabled(false);
        this.showLoadingDialog(getString(panda.android.lib.R.string.I18N_COMMON_LOAD));
        addToHttpCallList(WorkOrderApi.sendMessage("" + repairModel.getOrder_id(),
                "1", content, new JsonResultCallback<HashMap<String, String>>() {
                    @Override
                    public void onSuccess(JsonResults<HashMap<String, String>> result) {
                        mSendMsgBtn.setEnabled(true);
                        HashMap<String, String> data = result.getResult_data();
                        // Success needs both an ok status and non-null result data.
                        if (result.isStatusOk() && data != null) {
                            DevUtil.closeImm(getActivity());
                            getCustomDetail();
                            // Clearing the box calls onTextChanged with count 0, which returns at
                            // once.
                            mInputMessage.setText("");
                            // The flag is reset so the focus listener may scroll again, and the
                            // view is scrolled down now.
                            isScrollToBottom = false;
                            scrollToBottom();
                        } else {
                            if (!TextUtils.isEmpty(result.getResult_msg())) {
                                DevUtil.showInfo(getContext(), result.getResult_msg());
                            } else {
                                showLongToast(getString(panda.android.lib.R.string.I18N_COMMON_SUBMIT_FAIL));
                            }
                            cancelLoadingDialog();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mSendMsgBtn.setEnabled(true);
                        // A null throwable gets no toast, but the button and the dialog are still
                        // restored.
                        if (e != null) {
                            showShortToast(R.string.I18N_COMMON_NET_CANNOT_ACCESS);
                        }
                        cancelLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        cancelLoadingDialog();
                    }
                }));
    }

    /**
     * Overridden only to carry the click binding for the back view; the work is done by the base
     * class.
     */
    @OnClick("btn_goback")
    @Override
    public void exit() {
        super.exit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Adapter for the message thread. It holds the list it is given rather than a copy, so the
     * empty default list is always replaced, and getItemId returns 0 for every row.
     */
    class MessageAdapter extends BaseAdapter {

        List<MessageModel> messages = new ArrayList<>();

        @Override
        public Object getItem(int position) {
            return getMessage(position);
        }

        public MessageAdapter(List<MessageModel> messages) {
            this.messages = messages;
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        public MessageModel getMessage(int pos) {
            return messages.get(pos);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            // view type 0: customer service message, 1: customer message
            switch (getItemViewType(position)) {
                case 0:
                    convertView = getActivity().getLayoutInflater().inflate(R.layout.item_customerservice_news, null);
                    break;
                case 1:
                    convertView = getActivity().getLayoutInflater().inflate(R.layout.item_customer_news, null);
                    break;
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            if (holder == null) {
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            }
            MessageModel message = getMessage(position);
            holder.mShowContent.setText(TextUtil.getString(message.getContent()));
            String createTime = " ";
            try {
                // The seconds are dropped and a tab is put between the date and the time. An
                // unparseable time leaves a single space.
                createTime = TimeUtil.stringToString(message.getCreate_time(), "yyyy-MM-dd HH:mm:ss",
                        "yyyy-MM-dd \tHH:mm");
            } catch (Exception e) {
            }
            holder.mShowCreateTime.setText(createTime);

            switch (getItemViewType(position)) {
                // Customer rows show the household's picture, its plant's. Service rows keep the
                // picture from the layout.
                case 1:
                    // Every customer row reads the current station's picture URL from
                    // SessionManager.
                    ImageLoader.getInstance().displayImage(SessionManager.getCurrentStation()
                            .getImageinfo().getPicture_url(), holder.mShowIcon);
                    break;
            }
            return convertView;
        }

        /**
         * The message's status is used as the view type, so it must be 0 or 1 to fit the two types
         * declared below.
         */
        @Override
        public int getItemViewType(int position) {
            return getMessage(position).getStatus();
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }
    }

    /**
     * Static so it keeps no reference to the fragment. ButterKnife fills its fields from the row
     * view in the constructor.
     */
    static class ViewHolder {
        @butterknife.Bind(R.id.show_icon) ImageView mShowIcon;
        @butterknife.Bind(R.id.show_content) TextView mShowContent;
        @butterknife.Bind(R.id.show_create_time) TextView mShowCreateTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
