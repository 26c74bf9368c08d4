/*
 * Stores the accounts a user has saved for switching in a local LiteOrm table, shared through
 * MainApplication.liteOrm. Each row is keyed by suid and records in parentSuid the account that
 * added it, along with copies of that parent's picture, plant name and password. queryAccounts
 * turns a parent's rows into AccountModel objects, insertAccount and deleteAccount add and remove
 * rows, and trackLogin refreshes both kinds of row after a sign-in.
 */
package lib;

import java.util.ArrayList;

import panda.app.householdpowerplants.MainApplication;
import panda.app.householdpowerplants.model.AccountModel;
import panda.app.householdpowerplants.model.AccountModelTb;

/**
 * The accounts saved on this phone for switching: each under the account that added it.
 */
public class AnalyticsHelper {
    /** The accounts added under userId. */
    public static ArrayList<AccountModel> queryAccounts(String userId) {
        ArrayList<AccountModel> accounts = new ArrayList<>();
        // Only the suid, account, password, photo and plant name are copied; the row's parent
        // fields are left out of the model.
        for (AccountModelTb row : MainApplication.liteOrm.query(AccountModelTb.class, "parentSuid = ?", userId)) {
            AccountModel account = new AccountModel();
            account.setSuid(row.getSuid());
            account.setAccount(row.getAccount());
            account.setPwd(row.getPwd());
            account.setPhoto(row.getPhoto());
            account.setPlantName(row.getPlantName());
            accounts.add(account);
        }
        return accounts;
    }

    /** Saves account; answers its row id, or a negative number when it failed. */
    public static long insertAccount(AccountModelTb account) {
        return MainApplication.liteOrm.insert(account);
    }

    public static void deleteAccount(String suid) {
        MainApplication.liteOrm.delete(AccountModelTb.class, "suid = ?", suid);
    }

    /**
     * Brings the saved records of userId up to date after a sign-in: the plant's picture and name,
     * and the password when one is given.
     */
    public static void trackLogin(String userId, String password, String photo, String plantName) {
        // A row matches either as the signed-in account itself (by suid) or as an account it added
        // (by parentSuid); the first kind gets its own fields updated, the second its copies of
        // the parent's fields.
        for (AccountModelTb row : MainApplication.liteOrm.query(AccountModelTb.class, "suid = ? OR parentSuid = ?", userId, userId)) {
            boolean added = userId.equals(row.getSuid());
            if (added) {
                row.setPhoto(photo);
                row.setPlantName(plantName);
            } else {
                row.setParentPhoto(photo);
                row.setParentPlantName(plantName);
            }
            // A null or empty password leaves the stored one unchanged, so a sign-in without a
            // password refreshes only the picture and the name.
            if (password != null && !password.isEmpty()) {
                if (added) {
                    row.setPwd(password);
                } else {
                    row.setParentPwd(password);
                }
            }
            // Each matched row is written back on its own, one update per row.
            MainApplication.liteOrm.update(row);
        }
    }
}
