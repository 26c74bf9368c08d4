/*
 * Drives a chart screen for stored-energy data. It requests one period from the server, fills
 * three summary values, and draws up to four series as grouped bars with a strip of period labels
 * underneath, or switches to a table. onActivityCreated configures the chart and calls onGet. A
 * good response then flows through getXValue, showCheck, setX and onProgressChanged, with
 * subclasses supplying the labels, period stepping and button state. calender, mDataId and
 * mDataType are the query state that subclasses change before calling onGet. storageModel, xValue
 * and yVals1 hold the last answer for redraws, and toggling a series button redraws from that
 * cached data without a new request.
 */
package panda.app.householdpowerplants.view.storage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterfork.Bind;
import butterfork.OnClick;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.google.gson.Gson;
import com.sungrow.isolarhome.R;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.x;

import de.greenrobot.event.EventBus;
import panda.android.lib.base.util.IntentUtil;
import panda.android.lib.commonapp.ItemsLinearLayout;
import panda.app.householdpowerplants.GroupedBarData;
import panda.app.householdpowerplants.control.FinishModelEvent;
import panda.app.householdpowerplants.control.MarkerView;
import panda.app.householdpowerplants.control.SessionManager;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.model.StorageModel;
import panda.app.householdpowerplants.utils.DialogHelper;
import panda.app.householdpowerplants.utils.NumberFormatUtil;
import panda.app.householdpowerplants.view.LoginActivity;
import panda.app.householdpowerplants.view.base.AppBaseFragment;

/**
 *
 * abstract sub-Fragment
 */

public abstract class OtherChartFragment  extends AppBaseFragment {
	/**
	 * These fields are filled by the generated binder and set to null again by its unbind, so they
	 * are only usable between the two.
	 */
	@Bind("chart1") CombinedChart mChart;
	@Bind("contain_times") ItemsLinearLayout mContainTimes;
	@Bind("sun_energy_btn") Button sunEnergyBtn;
	@Bind("home_use_btn") Button homeUseBtn;
	@Bind("online_btn") Button onlineBtn;
	@Bind("out_btn") Button outBtn;
	@Bind("tv_energy") TextView tv_energy;
	@Bind("tv_unit_energy") TextView tv_unit_energy;
	@Bind("tv_use") TextView tv_use;
	@Bind("tv_unit_use") TextView tv_unit_use;
	@Bind("tv_count") TextView tv_count;
	@Bind("tv_unit_count") TextView tv_unit_count;
	@Bind("show_time_interval") TextView show_time_interval;
	@Bind("tv_nullString") TextView tv_nullString;
	@Bind("btn_reduce_left") ImageView btn_reduce_left;
	@Bind("btn_add_right") ImageView btn_add_right;
	@Bind("lLayout_selectTime") LinearLayout lLayout_selectTime;
	@Bind("lLayout_table") LinearLayout lLayout_table;
	@Bind("scroll_contain") HorizontalScrollView scroll_contain;
	@Bind("img_show_chart") ImageView img_show_chart;
	@Bind("img_export") ImageView img_export;
	@Bind("tv_time") TextView tv_time;
	@Bind("lLayout_energy") LinearLayout lLayout_energy;
	@Bind("lLayout_use") LinearLayout lLayout_use;
	@Bind("lLayout_family") LinearLayout lLayout_family;
	@Bind("lLayout_online") LinearLayout lLayout_online;
	@Bind("lv_table") ListView lv_table;
	@Bind("tvEnergy") TextView tvEnergy;
	@Bind("tvUse") TextView tvUse;
	@Bind("tv_family") TextView tv_family;
	@Bind("tv_online") TextView tv_online;

	/**
	 * True while the table replaces the chart; setX reads it to keep the label strip hidden.
	 */
	protected boolean isShowTable;
	protected StorageItemAdapter adapter;

	/**
	 * Five captions: the date, then the same four series captions that setButtonText puts on the
	 * legend.
	 */
	protected String[] colName;//表头。

	/**
	 * Period being requested. onFinished resets it to shownCalender when a request loaded nothing,
	 * and setX clones it before asking for the next period so it is not moved.
	 */
	Calendar calender = Calendar.getInstance();
	/**
	 * Set from the session's creation date in onActivityCreated. If that date cannot be parsed, it
	 * keeps the time of construction.
	 */
	protected Calendar calendarTime = Calendar.getInstance();

	//查询参数。
	String mDataId;
	/**
	 * "2", "3" and "4" pick the month, year and total branches in parseResponse and
	 * onProgressChanged; any other value leaves the summary untouched and the chart empty.
	 */
	String mDataType;
	/**
	 * Period and key of the data shown. A request that loads nothing puts calender and mDataId
	 * back to them.
	 */
	private Calendar shownCalender;
	private String shownDataId;

	protected StorageModel storageModel;//后台数据。
	private XAxis xAxis;
	/**
	 * Labels for the x axis and the label strip. Its length also sets how many list items
	 * onProgressChanged reads.
	 */
	private String[] xValue;
	//柱状图集合，数据放在这个集合里面。
	private ArrayList<BarEntry> yVals1;
	/**
	 * Largest value across all four series, including unselected ones, so toggling a series does
	 * not rescale the axis.
	 */
	float yMax;//Y轴最大值

	/**
	 * Index of the selected label. It stays null until the first chart, then defaults to the last
	 * label.
	 */
	public Integer selectIndex = null;

	@Override
	public int getLayoutId() {
		return R.layout.activity_barchart;
	}

	/**
	 * 设置表头。
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The order matters: index 0 is the date column and indexes 1 to 4 follow set1 to set4.
		colName = new String[5];
		colName[0] = getString(panda.android.lib.R.string.I18N_COMMON_DATE);
		colName[1] = getString(panda.android.lib.R.string.I18N_COMMON_SUN_ENERGY, "");
		colName[2] = getString(panda.android.lib.R.string.I18N_COMMON_FEEDPOWER, "");
		colName[3] = getString(panda.android.lib.R.string.I18N_COMMON_HOME_ONLINE, "");
		colName[4] = getString(panda.android.lib.R.string.I18N_COMMON_ENERGY_GETFROM_GRID, "");

		try {
			// Expects the creation date as year, month and day digits with no separators; on a
			// ParseException, only the stack trace is printed.
			Date d = new SimpleDateFormat("yyyyMMdd").parse(SessionManager.getCreateDate());
			calendarTime.setTime(d);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Chart and captions must be configured before onGet, because the response handler draws
		// into the chart.
		setChart();
		setButtonText();

		// 显示数据。 get数据并调整UI位置。
		onGet();
		mChart.setVisibility(View.VISIBLE);
		scroll_contain.setVisibility(View.VISIBLE);
		lLayout_table.setVisibility(View.GONE);

		// Only the first two series start selected, so the first chart holds set1 and set2 and
		// count is 2.
		sunEnergyBtn.setSelected(true);
		homeUseBtn.setSelected(true);

		adapter = new StorageItemAdapter(getContext(), R.layout.activity_barchart_item, null);
		lv_table.setAdapter(adapter);
	}

	private void setChart() {
		mChart.getDescription().setEnabled(false);
		mChart.setNoDataText(getString(panda.android.lib.R.string.I18N_COMMON_NO_DATA));
		mChart.setScaleEnabled(false);
		mChart.setPinchZoom(false);
		mChart.setDrawBarShadow(false);
		mChart.setDrawGridBackground(false);
		mChart.getLegend().setEnabled(false);

		xAxis = mChart.getXAxis();
		xAxis.setDrawGridLines(false);
		xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
		// Granularity 1 and centered labels fit the grouping below, where each group spans exactly
		// one x unit starting at 0.
		xAxis.setGranularity(1f);
		xAxis.setCenterAxisLabels(true);

		YAxis axisLeft = mChart.getAxisLeft();
		axisLeft.setAxisMinimum(0f);
		axisLeft.setValueFormatter(new IAxisValueFormatter() {
			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				// For example, 1234.5 becomes "1,234.50".
				DecimalFormat format = new DecimalFormat("###,###,###,##0.00");
				String yText = format.format(value);
				return yText;
			}
		});
		axisLeft.setDrawGridLines(false);
		axisLeft.setSpaceTop(35f);
		axisLeft.setDrawAxisLine(true);
		mChart.getAxisRight().setEnabled(false);
	}

	private void setButtonText() {
		tvEnergy.setText(getString(panda.android.lib.R.string.I18N_COMMON_SUN_ENERGY, ""));
		tvUse.setText(getString(panda.android.lib.R.string.I18N_COMMON_FEEDPOWER, ""));
		tv_family.setText(getString(panda.android.lib.R.string.I18N_COMMON_HOME_ONLINE, ""));
		tv_online.setText(getString(panda.android.lib.R.string.I18N_COMMON_ENERGY_GETFROM_GRID, ""));
	}


	/**
	 * Does nothing when there is no chart data yet or the index is past the last entry; in that
	 * case selectIndex is left unchanged.
	 */
	public void highlight(int index) {
		if (mChart != null && yVals1 != null && yVals1.size() > index) {
			selectIndex = index;
			// Two highlights at the same entry, one for data index 0 and one for data index 1,
			// both on data set 0.
			Highlight[] highs = new Highlight[2];
			BarEntry prevNote = yVals1.get(index);
			highs[0] = new Highlight(prevNote.getX(), prevNote.getY(), 0f, 0f, 0, -1, YAxis.AxisDependency.LEFT);
			highs[0].setDataIndex(0);
			highs[1] = new Highlight(prevNote.getX(), prevNote.getY(), 0f, 0f, 0, -1, YAxis.AxisDependency.LEFT);
			highs[1].setDataIndex(1);
			mChart.highlightValues(highs);
		}
	}

	public void onGet()  {

		// The loading dialog is dismissed in onError and in onFinished.
		DialogHelper.showLoading(getActivity());

		StorageModel.Request request = new StorageModel.Request();
		request.setDate_id(mDataId);
		request.setDate_type(mDataType);

		// The request carries the current mDataId and mDataType, so callers must set them first.
		x.http().post(ApiRequests.storageRequest(request,getContext()), new Callback.CommonCallback() {
			@Override
			public void onSuccess(Object result) {
				parseResponse((String) result);
			}

			// result_code "E00003" or "24" goes to the session-expired branch; any other code,
			// including a missing one (optString gives ""), is parsed as data.
			public void parseResponse(String result) {
				try {
					JSONObject o = new JSONObject(result);
					String code = o.optString("result_code");
					if (!"E00003".equals(code)&&!code.equals("24")) {
						final Gson gson = new Gson();
						storageModel = gson.fromJson(o.toString(), StorageModel.class);

						if (storageModel != null && storageModel.getResult_data() != null) {

							// Each period reads its own sub-object. The time selector is hidden
							// with INVISIBLE for the total view so it keeps its layout space.
							if ("2".equals(mDataType)) {
								lLayout_selectTime.setVisibility(View.VISIBLE);

								StorageModel.ResultDataBean.MonthDataBean.P83078MapBean p83078_map = storageModel.getResult_data().getMonth_data().getP83078_map();
								tv_energy.setText(p83078_map.getValue());
								tv_unit_energy.setText(p83078_map.getUnit());
								StorageModel.ResultDataBean.MonthDataBean.JtydMapBeanX jtyd_map = storageModel.getResult_data().getMonth_data().getJtyd_map();
								tv_use.setText(jtyd_map.getValue());
								tv_unit_use.setText(jtyd_map.getUnit());
								StorageModel.ResultDataBean.MonthDataBean.P83103MapBean p83103_map = storageModel.getResult_data().getMonth_data().getP83103_map();
								tv_count.setText(p83103_map.getValue());
								tv_unit_count.setText(p83103_map.getUnit());

							} else if ("3".equals(mDataType)) {
								lLayout_selectTime.setVisibility(View.VISIBLE);

								StorageModel.ResultDataBean.YearDataBean.P83079MapBean p83079_map = storageModel.getResult_data().getYear_data().getP83079_map();
								tv_energy.setText(p83079_map.getValue());
								tv_unit_energy.setText(p83079_map.getUnit());
								StorageModel.ResultDataBean.YearDataBean.JtydMapBeanXX jtyd_map = storageModel.getResult_data().getYear_data().getJtyd_map();
								tv_use.setText(jtyd_map.getValue());
								tv_unit_use.setText(jtyd_map.getUnit());
								StorageModel.ResultDataBean.YearDataBean.P83104MapBean p83104_map = storageModel.getResult_data().getYear_data().getP83104_map();
								tv_count.setText(p83104_map.getValue());
								tv_unit_count.setText(p83104_map.getUnit());

							} else if ("4".equals(mDataType)) {
								lLayout_selectTime.setVisibility(View.INVISIBLE);

								StorageModel.ResultDataBean.TotalDataBean.P83107MapBean p83107_map = storageModel.getResult_data().getTotal_data().getP83107_map();
								tv_energy.setText(p83107_map.getValue());
								tv_unit_energy.setText(p83107_map.getUnit());
								StorageModel.ResultDataBean.TotalDataBean.JtydMapBeanXXX jtyd_map = storageModel.getResult_data().getTotal_data().getJtyd_map();
								tv_use.setText(jtyd_map.getValue());
								tv_unit_use.setText(jtyd_map.getUnit());
								StorageModel.ResultDataBean.TotalDataBean.P83105MapBean p83105_map = storageModel.getResult_data().getTotal_data().getP83105_map();
								tv_count.setText(p83105_map.getValue());
								tv_unit_count.setText(p83105_map.getUnit());

							}
							// Reached only after the summary is filled; recording the shown period
							// here is what lets onFinished restore it after a later request that
							// loads nothing.
							btn_reduce_left.setEnabled(true);
							btn_add_right.setEnabled(true);
							shownCalender = (Calendar) calender.clone();
							shownDataId = mDataId;

							//统一处理。
							xValue = getXValue();
							showCheck();
							setX();
							onProgressChanged();
						} else {
							Toast.makeText(getContext(), getString(R.string.I18N_COMMON_NET_CANNOT_ACCESS), Toast.LENGTH_SHORT).show();
						}
					} else {
						// Expired session: logs out, opens the login screen with the account as an
						// extra, closes this screen and posts FinishModelEvent.
						Toast.makeText(getContext(), panda.android.lib.R.string.I18N_COMMON_TOKEN_FAILURE_RENEW, Toast.LENGTH_SHORT).show();
						SessionManager.logout();
						Intent intent = new Intent(getContext(), LoginActivity.class);
						intent.putExtra("intent_account", SessionManager.getUserInfo().getUser_account());
						IntentUtil.startActivity(getContext(), intent);
						exit();
						EventBus.getDefault().post(new FinishModelEvent());
					}


				} catch (JSONException e) {
					e.printStackTrace();
				}


			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				DialogHelper.dismissLoading();
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onFinished() {
				DialogHelper.dismissLoading();
				// After a request that loaded nothing (no answer, an unreadable one, one without
				// result data, or one whose period lacks a map), the period shown stays and both
				// arrows work again. Nothing is left to update once the screen is gone.
				if (getView() != null) {
					if (shownCalender != null) {
						calender = (Calendar) shownCalender.clone();
						mDataId = shownDataId;
					}
					btn_reduce_left.setEnabled(true);
					btn_add_right.setEnabled(true);
				}
			}
		});
	}

	/**
	 * An empty label array clears the chart, but the arrows and time text below are still updated.
	 */
	private void setX() {
		if (xValue.length < 1) {
			mChart.setData(null);
		}
		if (isShowTable) {
			scroll_contain.setVisibility(View.GONE);
		} else {
			scroll_contain.setVisibility(View.VISIBLE);
			mContainTimes.updateContain(getActivity().getLayoutInflater(), R.layout.item_day, xValue, (int) getResources().getDimension(panda.android.lib.R.dimen.x56), (int) getResources().getDimension(panda.android.lib.R.dimen.x56), 0);
		}

		//判断右箭头可不可点击
		Calendar nextTime = getNextTime((Calendar) calender.clone(), 2);
		if (nextTime.before(Calendar.getInstance())) {
			btn_add_right.setVisibility(View.VISIBLE);
		} else {
			btn_add_right.setVisibility(View.INVISIBLE);
		}

		setBtn();
		showTime();
	}

	/**
	 * Rebuilds the whole chart from the cached storageModel, which is why a series toggle needs no
	 * new request.
	 */
	public void onProgressChanged() {
		if (storageModel == null || storageModel.getResult_data() == null) {
			return;
		}

		int xindex = xValue.length;


		// The axis spans 0 to the label count, one unit per group. The formatter maps x = 3 to
		// xValue[3] and any value outside 0..len-1 to "".
		xAxis.setAxisMaximum(xindex);
		xAxis.setLabelCount(xindex);
		final int len = xindex;
		xAxis.setValueFormatter(new IAxisValueFormatter() {

			@Override
			public String getFormattedValue(float value, AxisBase axis) {
				int vInt = (int) value;
				return (vInt >= 0 && vInt < len) ? "" + xValue[vInt % len] : "";
			}
		});

		yVals1 = new ArrayList<>();
		yMax = 0f;

		ArrayList<BarEntry> yVals2 = new ArrayList<>();//家用
		ArrayList<BarEntry> yVals3 = new ArrayList<>();//线上被消耗
		ArrayList<BarEntry> yVals4 = new ArrayList<>();//线下被消耗
		boolean nodata = false;

		// Each branch reads the first len items of its list, so the list must hold at least as
		// many items as there are labels.
		if (("2").equals(mDataType) && storageModel.getResult_data().getMonth_data().getMonth_data_day_list() != null && storageModel.getResult_data().getMonth_data().getMonth_data_day_list().size() > 0) {

			int i = 0;
			while (i < len) {

				StorageModel.ResultDataBean.MonthDataBean.MonthDataDayListBean monthDataDayListBean = storageModel.getResult_data().getMonth_data().getMonth_data_day_list().get(i);
				// NumberFormatUtil.parseFloatOrZero turns each text value into a float, so the
				// four series line up index by index.
				yVals1.add(new BarEntry(i, NumberFormatUtil.parseFloatOrZero(monthDataDayListBean.getP83077())));
				yVals2.add(new BarEntry(i, NumberFormatUtil.parseFloatOrZero(monthDataDayListBean.getP83072())));
				yVals3.add(new BarEntry(i, NumberFormatUtil.parseFloatOrZero(monthDataDayListBean.getJthd())));
				yVals4.add(new BarEntry(i, NumberFormatUtil.parseFloatOrZero(monthDataDayListBean.getP83102())));

				yMax = Math.max(yMax, NumberFormatUtil.parseFloatOrZero(monthDataDayListBean.getP83077()));
				yMax = Math.max(yMax, NumberFormatUtil.parseFloatOrZero(monthDataDayListBean.getP83072()));
				yMax = Math.max(yMax, NumberFormatUtil.parseFloatOrZero(monthDataDayListBean.getJthd()));
				yMax = Math.max(yMax, NumberFormatUtil.parseFloatOrZero(monthDataDayListBean.getP83102()));
				i = i + 1;
			}

		} else if (("3").equals(mDataType) && storageModel.getResult_data().getYear_data().getYear_data_month_list() != null && storageModel.getResult_data().getYear_data().getYear_data_month_list().size() > 0) {

			int i = 0;
			while (i < len) {

				StorageModel.ResultDataBean.YearDataBean.YearDataMonthListBean yearDataMonthListBean = storageModel.getResult_data().getYear_data().getYear_data_month_list().get(i);
				yVals1.add(new BarEntry(i, NumberFormatUtil.parseFloatOrZero(yearDataMonthListBean.getP83078())));
				yVals2.add(new BarEntry(i, NumberFormatUtil.parseFloatOrZero(yearDataMonthListBean.getP83073())));
				yVals3.add(new BarEntry(i, NumberFormatUtil.parseFloatOrZero(yearDataMonthListBean.getJthd())));
				yVals4.add(new BarEntry(i, NumberFormatUtil.parseFloatOrZero(yearDataMonthListBean.getP83091())));

				yMax = Math.max(yMax, NumberFormatUtil.parseFloatOrZero(yearDataMonthListBean.getP83078()));
				yMax = Math.max(yMax, NumberFormatUtil.parseFloatOrZero(yearDataMonthListBean.getP83073()));
				yMax = Math.max(yMax, NumberFormatUtil.parseFloatOrZero(yearDataMonthListBean.getJthd()));
				yMax = Math.max(yMax, NumberFormatUtil.parseFloatOrZero(yearDataMonthListBean.getP83091()));

				i = i + 1;
			}

		} else if (("4").equals(mDataType) && storageModel.getResult_data().getTotal_data().getTotal_data_year_list() != null && storageModel.getResult_data().getTotal_data().getTotal_data_year_list().size() > 0) {

			int i = 0;
			while (i < len) {
				StorageModel.ResultDataBean.TotalDataBean.TotalDataYearListBean totalDataYearListBean = storageModel.getResult_data().getTotal_data().getTotal_data_year_list().get(i);
				yVals1.add(new BarEntry(i, NumberFormatUtil.parseFloatOrZero(totalDataYearListBean.getP83079())));
				yVals2.add(new BarEntry(i, NumberFormatUtil.parseFloatOrZero(totalDataYearListBean.getP83074())));
				yVals3.add(new BarEntry(i, NumberFormatUtil.parseFloatOrZero(totalDataYearListBean.getJthd())));
				yVals4.add(new BarEntry(i, NumberFormatUtil.parseFloatOrZero(totalDataYearListBean.getP83104())));

				yMax = Math.max(yMax, NumberFormatUtil.parseFloatOrZero(totalDataYearListBean.getP83079()));
				yMax = Math.max(yMax, NumberFormatUtil.parseFloatOrZero(totalDataYearListBean.getP83074()));
				yMax = Math.max(yMax, NumberFormatUtil.parseFloatOrZero(totalDataYearListBean.getJthd()));
				yMax = Math.max(yMax, NumberFormatUtil.parseFloatOrZero(totalDataYearListBean.getP83104()));

				i = i + 1;
			}

		} else {
			// No matching list: the data sets stay empty and the early return below clears the
			// chart.
			nodata = true;
		}

		//Y轴最大值
		yMax = 0f < yMax ? yMax : -0.5f;
		//Y轴 0-1 的数值留空0.5
		mChart.getAxisLeft().setAxisMaximum((float) Math.rint(yMax + 0.5));

		//柱状图的值放入集合
		BarDataSet set1 = new BarDataSet(yVals1, "Company A");
		set1.setColor(ContextCompat.getColor(getContext(), R.color.bu1_2));
		BarDataSet set2 = new BarDataSet(yVals2, "Company B");
		set2.setColor(ContextCompat.getColor(getContext(), R.color.bu2_2));
		BarDataSet set3 = new BarDataSet(yVals3, "Company C");
		set3.setColor(ContextCompat.getColor(getContext(), R.color.bu3_2));
		BarDataSet set4 = new BarDataSet(yVals4, "Company D");
		set4.setColor(ContextCompat.getColor(getContext(), R.color.bu4_2));


		set1.setDrawValues(false);
		set2.setDrawValues(false);
		set3.setDrawValues(false);
		set4.setDrawValues(false);

		// Number of selected series. The early return below means it is at least 1 when used as a
		// divisor.
		int count = 0;
		GroupedBarData barData = new GroupedBarData();
		if(sunEnergyBtn.isSelected()){
			barData.addDataSet(set1);
			count ++;
		}
		if(homeUseBtn.isSelected()){
			barData.addDataSet(set2);
			count ++;
		}
		if(onlineBtn.isSelected()){
			barData.addDataSet(set3);
			count ++;
		}
		if(outBtn.isSelected()){
			barData.addDataSet(set4);
			count ++;
		}

		barData.setValueFormatter(new com.github.mikephil.charting.formatter.LargeValueFormatter());
		if (barData.getDataSetCount() == 0 || nodata) {
			mChart.setData(null);
			mChart.invalidate();
			return;
		}

		// Each group fills one unit: count × (barWidth + barSpace) + groupSpace = 1. For 31 labels
		// and 2 series: groupSpace 0.1, barSpace 0.045, width 0.405, giving 2 × 0.45 + 0.1 = 1.
		final float groupSpace = xindex > 10 ? 0.1f : 0.8f;
		final float barSpace = (1f - groupSpace) / count / 10f;

		barData.setBarWidth((1f - groupSpace) / count / 10f * 9f);
		barData.groupBars(0f, groupSpace, barSpace);

		CombinedData data = new CombinedData();
		data.setData(barData);
		if (xindex > 10) {
			// With more than 10 groups, the chart opens zoomed 2× horizontally.
			mChart.setScaleMinima(2f, 1f);
		}

		// showMarker returns null only when storageModel or its result data is null, and that case
		// already returned at the top of this method.
		MarkerView mv = showMarker();
		mv.setChartView(mChart); // For bounds control
		mChart.setMarker(mv); // Set the marker to the chart
		//给图表设置数据
		mChart.setData(data);

		mChart.invalidate();

		// A selection survives redraws; only the first chart picks the last label.
		if (selectIndex == null) {
			selectIndex = xindex - 1;
		}
		mContainTimes.select(selectIndex);
	}

	/**
	 * setX passes a clone of calender and the constant 2; the returned calendar is compared with
	 * the current time.
	 */
	protected abstract Calendar getNextTime(Calendar calender, int date_type);

	/**
	 * 根据不同的条件显示xValue值。
	 */
	protected abstract String[] getXValue();

	/**
	 * 设置按钮的显示。
	 */
	protected abstract void setBtn();

	protected abstract void showCheck();

	protected abstract void getUnit();

	/**
	 * Calendar months count from 0, so MONTH 2 becomes "03" and MONTH 11 becomes "12".
	 */
	public String getMonthText(Calendar calendar) {
		int i = calendar.get(Calendar.MONTH) + 1;
		String text = i + "";
		if (i < 10) {
			text = 0 + text;
		}
		return text;
	}

	/**
	 * Flips the clicked toggle, redraws from cached data, then lets the subclass refresh the
	 * button state.
	 */
	@OnClick({"sun_energy_btn", "home_use_btn", "online_btn", "out_btn"}) public void show(View view) {
		Button view1 = (Button) view;
		view1.setSelected(!view1.isSelected());

		onProgressChanged();
		showCheck();
	}

	/**
	 * Swaps chart and label strip for the table or back, and keeps isShowTable in step for setX.
	 */
	@OnClick("img_show_chart") public void showChart() {
		if(isShowTable){
			mChart.setVisibility(View.VISIBLE);
			scroll_contain.setVisibility(View.VISIBLE);
			lLayout_table.setVisibility(View.GONE);
			isShowTable = false;
		}else{
			mChart.setVisibility(View.GONE);
			scroll_contain.setVisibility(View.GONE);
			lLayout_table.setVisibility(View.VISIBLE);
			isShowTable = true;
		}
	}

	protected abstract void showTime();

	/**
	 * Returns null when no answer has been loaded yet; otherwise it builds a marker from the same
	 * result data, type and toggle buttons used by the chart.
	 */
	public MarkerView showMarker(){
		if (storageModel == null || storageModel.getResult_data() == null) {
			return null;
		}
		return new MarkerView(getActivity(), storageModel.getResult_data(),mDataType,mContainTimes,sunEnergyBtn,homeUseBtn,onlineBtn,outBtn,null);
	}
}
