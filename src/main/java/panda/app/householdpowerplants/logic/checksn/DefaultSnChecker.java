/*
 * Checks a serial number against the server on a background task that shows a loading dialog. It
 * then reports exactly one of onAvailable or onUnavailable on the callback.
 */
package panda.app.householdpowerplants.logic.checksn;

import android.content.Context;

import lib.DialogHelper;
import panda.android.lib.R;
import panda.android.lib.base.control.SimpleSafeTask;
import panda.app.householdpowerplants.http.ApiRequests;
import panda.app.householdpowerplants.model.checksn.CheckSnBean;
import panda.app.householdpowerplants.model.checksn.CheckSnResultInfo;

/**
 * sn号校验
 */
public class DefaultSnChecker implements SnChecker {
	@Override
	public void checkSn(final String sn, final Context context, final SnCheckCallback checkSnCallback) {
		new SimpleSafeTask(context, DialogHelper.createLoadingDialog(context, false,
				context.getString(R.string.I18N_COMMON_CHECKING))) {
		CheckSnResultInfo.Request request;

		@Override
		protected Object doInBackgroundSafely(){
			return checkSnRemote();
		}

		@Override
		protected void onPostExecuteSafely(final Object result, Exception e){
			handleResult((CheckSnResultInfo)result, e);
		}

		protected CheckSnResultInfo checkSnRemote() {
			request = new CheckSnResultInfo.Request();
			request.setSn(sn);
			request.setIs_check("1");
			return ApiRequests.checkSn(context, request);
		}

		protected void handleResult(CheckSnResultInfo result, Exception error){
			// Runs the base post-execute handling before dispatching, since onPostExecuteSafely is
			// overridden to route here.
			super.onPostExecuteSafely(result, error);
			if(result != null) {
				if ("1".equals(result.getResult_code())) {
					CheckSnBean bean = result.getResult_data();
					// Available only when the result code is 1 and is_exist is 0; a serial that
					// already exists reports the server's message.
					if ("0".equals(bean.getIs_exist())) {
						checkSnCallback.onAvailable();
					} else {
						checkSnCallback.onUnavailable(bean.getMessage());
					}
				}else{
					// A non-1 code and a null result both report the generic check-failed text;
					// the exception itself is not inspected here.
					checkSnCallback.onUnavailable(context.getString(R.string.I18N_COMMON_CHECK_FAILED));
				}

			}else{
				checkSnCallback.onUnavailable(context.getString(R.string.I18N_COMMON_CHECK_FAILED));
			}

		}

	}.execute();

}

}
