/*
 * Writes rows of strings into a single-sheet .xls file with the JXL library and reports the
 * outcome with Toasts. exportExcel rejects empty input, rebuilds the shared cell format, and asks
 * getExportFile for a file named after the sheet. It then writes each inner list as one row.
 * getExportFile picks the folder through getStorageDir, which uses a package-named folder on
 * external storage when it is mounted and the app's internal files folder otherwise. Missing
 * folders are created with ensureDirectory.
 */
package panda.app.householdpowerplants.utils;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import jxl.Workbook;
import jxl.WorkbookSettings;
import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;
import jxl.write.Label;

import panda.android.lib.R;

/**
 * 将数据导出到excel的类
 */
public class ExcelExporter {

    /**
     * Shared by all cells of an export and rebuilt by initCellFormat before each one: Arial 12,
     * centered, with a thin border on all sides.
     */
    private static WritableCellFormat cellFormat = null;

    public static void initCellFormat() {
        try {
            WritableFont font = new WritableFont(WritableFont.ARIAL, 12);
            cellFormat = new WritableCellFormat(font);
            cellFormat.setAlignment(Alignment.CENTRE);
            cellFormat.setBorder(Border.ALL, BorderLineStyle.THIN);
        } catch (WriteException e) {
            e.printStackTrace();
        }
    }

    /**
     * head must hold at least one entry for the export to run. Any exception while writing,
     * including one from the file lookup, shows export_hint. The workbook is closed in finally
     * whenever it was created, including after a failure.
     */
    public static void exportExcel(ArrayList<ArrayList<String>> dataList, String[] head,
                                   Context context, String sheetName) {
        if (head == null || head.length < 1 || dataList == null || dataList.size() < 1) {
            Toast.makeText(context, context.getString(R.string.export_hint), Toast.LENGTH_SHORT).show();
            return;
        }
        initCellFormat();
        WritableWorkbook workbook = null;
        try {
            //设置输出编码格式
            new WorkbookSettings().setEncoding("UTF-8");
            String filePath = sheetName;
            File outputFile = getExportFile(filePath, ".xls", context);
            //创建xls文件
            workbook = Workbook.createWorkbook(outputFile);
            // create sheet
            WritableSheet sheet = workbook.createSheet(sheetName, 0);
            //写数据
            for (int rowNo = 0; rowNo < dataList.size(); rowNo++) {
                ArrayList<String> rowData = dataList.get(rowNo);
                // Label takes column then row, so i becomes the column and rowNo the sheet row.
                // Rows may have different lengths.
                for (int i = 0; i < rowData.size(); i++) {
                    sheet.addCell(new Label(i, rowNo, rowData.get(i),
                            cellFormat));
                }
            }
            workbook.write();
            // The shown path is save_hint followed by the package name and the file name, for
            // example the package name then /Report.xls for sheetName Report. It does not include
            // the storage root.
            Toast.makeText(context,
                    context.getString(R.string.save_hint)+
                            context.getPackageName() +
                            File.separator +
                            outputFile.getName(),
                    Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, context.getString(R.string.export_hint), Toast.LENGTH_SHORT).show();
        } finally {
            if (workbook != null) {
                try {
                    workbook.close();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(context, context.getString(R.string.export_hint), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Returns the File even when createNewFile fails. An existing file with the same name is
     * reused, so exporting the same sheet name again writes over it.
     */
    public static File getExportFile(String filename, String extension, Context context) {
        String exportDir = getStorageDir(context);
        ensureDirectory(new File(exportDir));
        File exportFile = new File(exportDir + File.separator + filename + extension);
        if (!exportFile.exists()) {
            try {
                exportFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return exportFile;
    }

    /**
     * Creates parents first by recursing up to an existing ancestor, then creates this folder. The
     * result of mkdir is ignored, so a folder that already exists is fine.
     */
    public static void ensureDirectory(File directory) {
        if (!directory.getParentFile().exists()) {
            ensureDirectory(directory.getParentFile());
        }
        directory.mkdir();
    }

    public static String getStorageDir(Context context) {
        return isExternalStorageMounted() ? Environment.getExternalStorageDirectory() +
                File.separator +
                context.getPackageName() :
                context.getFilesDir().getAbsolutePath();
    }

    public static boolean isExternalStorageMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }
}
