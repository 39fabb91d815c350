/*
 * Rows are kept in two parallel lists with matching indices, and a row is a folder exactly when
 * its rowDirs entry is non-null. The root page joins media folders, which arrive later through the
 * main-thread handler, with a listing of the storage root made on the spot. Opening a media folder
 * asks ImageUtils for its files and fills the rows when the reply message comes; any other folder
 * is listed from disk at once. Ticks live in the shared ImageSelectObservable list, so they
 * survive moving between folders, and refresh redraws from the rows and that list after every
 * change.
 */
package com.ralmedor.attachment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.ralmedor.attachment.bean.ImageFolderBean;
import com.ralmedor.attachment.utils.ImageSelectObservable;
import com.ralmedor.attachment.utils.ImageUtils;
import com.ralmedor.coal.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks up to maxCount pictures, videos or other files. The first page lists the media folders
 * (found through ImageUtils) and the folders and files of the storage root; a folder opens its
 * files, a file is ticked or unticked. "确定" returns the ticked files in "list".
 */
public class FolderListActivity extends AppCompatActivity {
    /**
     * Passed to ImageUtils as message codes and read back in handleMessage to tell the folder
     * scan's reply from a single folder's.
     */
    private static final int WHAT_FOLDERS = 1;
    private static final int WHAT_FOLDER_FILES = 2;

    private TextView tvTitle;
    private ListView lvFolder;
    private int maxCount;
    /** The rows shown: a folder (dir set) or a file (bean set). */
    private final List<File> rowDirs = new ArrayList<>();
    /**
     * Entry i is the bean shown in row i, folders included, so this list and rowDirs are only
     * changed together through addRow and clearRows.
     */
    private final List<ImageFolderBean> rowFiles = new ArrayList<>();
    /**
     * Media folders from the latest scan, kept so showRoot can draw them again each time the user
     * returns to the root.
     */
    private final List<ImageFolderBean> mediaFolders = new ArrayList<>();
    /**
     * Folder on screen; null means the root page. It decides what back does, whether a scan reply
     * redraws the root, and whether folder results are shown.
     */
    private File currentDir;

    /**
     * Bound to the main looper so the replies can change views; for both codes msg.obj is read as
     * a list of beans.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            List<ImageFolderBean> list = (List<ImageFolderBean>) msg.obj;
            if (msg.what == WHAT_FOLDERS) {
                mediaFolders.clear();
                mediaFolders.addAll(list);
                // The root is redrawn only if the user is still on it; otherwise the folders are
                // kept and show up on the next showRoot.
                if (currentDir == null) {
                    showRoot();
                }
            } else if (msg.what == WHAT_FOLDER_FILES && currentDir != null) {
                clearRows();
                for (ImageFolderBean bean : list) {
                    // A null dir makes each media file a tickable row.
                    addRow(null, bean);
                }
                refresh();
            }
        }
    };

    /**
     * Starts the picker for a result with the preselected beans under "list" and the limit under
     * "maxCount"; the reply reaches the caller's onActivityResult with requestCode.
     */
    public static void startFolderListActivityForVideo(Activity activity, int requestCode, ArrayList<ImageFolderBean> selected, int maxCount) {
        Intent intent = new Intent(activity, FolderListActivity.class);
        intent.putExtra("list", selected);
        intent.putExtra("maxCount", maxCount);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attachment_activity_folder_list);
        tvTitle = findViewById(R.id.tv_folder_title);
        lvFolder = findViewById(R.id.lv_folder);
        Button btnOk = findViewById(R.id.btn_folder_ok);
        // A caller that sends no limit gets 9.
        maxCount = getIntent().getIntExtra("maxCount", 9);
        // The shared list is emptied and refilled from the extra, so ticks from an earlier picker
        // session do not carry over.
        List<ImageFolderBean> selected = ImageSelectObservable.getInstance().getSelectImages();
        selected.clear();
        List<ImageFolderBean> given = (List<ImageFolderBean>) getIntent().getSerializableExtra("list");
        if (given != null) {
            selected.addAll(given);
        }
        lvFolder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (rowDirs.get(position) != null) {
                    // Only on the root page do the first mediaFolders.size() rows hold the media
                    // folders; those open through a media query and later folders are read from
                    // disk. With 3 media folders, row 2 at the root is a media query and row 3 a
                    // storage folder.
                    openFolder(rowDirs.get(position), position < mediaFolders.size() && currentDir == null);
                } else {
                    toggle(rowFiles.get(position));
                }
            }
        });
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // The result holds a new ArrayList, which can go into the intent as a Serializable
                // extra.
                data.putExtra("list", new ArrayList<>(ImageSelectObservable.getInstance().getSelectImages()));
                setResult(RESULT_OK, data);
                finish();
            }
        });
        // Drawn at once with just the storage listing, since mediaFolders is still empty; the
        // scan's reply adds the media folders.
        showRoot();
        ImageUtils.loadLocalFolderContainsImageAndVideo(this, handler, WHAT_FOLDERS);
    }

    private void showRoot() {
        currentDir = null;
        tvTitle.setText("选择文件");
        clearRows();
        for (ImageFolderBean folder : mediaFolders) {
            // A media folder row opens the parent directory of its bean's path; the bean keeps the
            // name and count that are shown.
            addRow(new File(folder.getPath()).getParentFile(), folder);
        }
        listStorage(Environment.getExternalStorageDirectory());
        refresh();
    }

    private void openFolder(File dir, boolean media) {
        currentDir = dir;
        tvTitle.setText(dir.getName());
        clearRows();
        if (media) {
            // The rows stay empty until the folder's reply message fills them, so the refresh
            // below first shows an empty list.
            ImageUtils.queryGalleryPictureAndVideo(this, dir.getAbsolutePath(), handler, WHAT_FOLDER_FILES);
        } else {
            listStorage(dir);
        }
        refresh();
    }

    private void listStorage(File dir) {
        // listFiles gives null when dir is not a readable directory; the folder then has no rows.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            // Names starting with a dot are hidden.
            if (file.getName().startsWith(".")) {
                continue;
            }
            ImageFolderBean bean = new ImageFolderBean();
            bean.path = file.getAbsolutePath();
            bean.fileName = file.getName();
            addRow(file.isDirectory() ? file : null, bean);
        }
    }

    private void toggle(ImageFolderBean bean) {
        List<ImageFolderBean> selected = ImageSelectObservable.getInstance().getSelectImages();
        // contains and remove match by path through ImageFolderBean.equals, so a bean made by
        // listStorage matches a preselected bean for the same file.
        if (selected.contains(bean)) {
            selected.remove(bean);
        } else if (selected.size() >= maxCount) {
            Toast.makeText(this, "最多选择" + maxCount + "个文件", Toast.LENGTH_SHORT).show();
        } else {
            // 1-based order of picking, set once: picking A then B gives 1 and 2; removing A and
            // then picking C gives C the value 2.
            bean.selectPosition = selected.size() + 1;
            selected.add(bean);
        }
        refresh();
    }

    private void clearRows() {
        rowDirs.clear();
        rowFiles.clear();
    }

    private void addRow(File dir, ImageFolderBean bean) {
        rowDirs.add(dir);
        rowFiles.add(bean);
    }

    private void refresh() {
        List<String> labels = new ArrayList<>();
        List<ImageFolderBean> selected = ImageSelectObservable.getInstance().getSelectImages();
        for (int i = 0; i < rowFiles.size(); i++) {
            ImageFolderBean bean = rowFiles.get(i);
            // Storage beans carry fileName; a bean without one shows the last segment of its path.
            String name = bean.getFileName() != null ? bean.getFileName() : new File(bean.getPath()).getName();
            if (rowDirs.get(i) != null) {
                // The count appears only when pisNum is positive, e.g. "📁 DCIM (12)"; storage
                // folders have pisNum 0 and show none.
                labels.add("📁 " + name + (bean.getPisNum() > 0 ? " (" + bean.getPisNum() + ")" : ""));
            } else {
                labels.add((selected.contains(bean) ? "☑ " : "☐ ") + name);
            }
        }
        lvFolder.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
    }

    @Override
    public void onBackPressed() {
        // From any folder depth, back returns straight to the root rather than to the parent
        // folder; only on the root does it leave, with no result set.
        if (currentDir == null) {
            super.onBackPressed();
        } else {
            showRoot();
        }
    }
}
