/*
 * Describes a downloadable attachment by cache key, download URL, file name and MIME type, with a
 * local path that can be set.
 */
package panda.android.lib.manager;

public interface IAttachmentModel {
    /**
     * 缓存键值
     *
     * @return
     */
    String getCacheKey();

    /**
     * 路径
     *
     * @return
     */
    String getLocalPath();

    void setLocalPath(String localPath);

    /**
     * 下载路径
     *
     * @return
     */
    String getDownloadUrl();

    //文件名
    String getFilename();

    //类型
    String getMimetype();
}
