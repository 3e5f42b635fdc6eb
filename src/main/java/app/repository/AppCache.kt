/*
 * A singleton key-value store backed by one MMKV instance, plus suspend helpers that run
 * package-manager and repository calls on the IO dispatcher. loadInstalledApps lists
 * user-installed apps and marks those already saved through saveEntry, comparing against
 * loadFilteredEntries. App entries go through NoteRepository, note records through
 * NoteRepository2, and the three delegated settings persist in the same MMKV store.
 */
package app.repository

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ApplicationInfo

import androidx.appcompat.content.res.AppCompatResources

import app.imagebackup.ToastUtils
import app.model.AppInfoEntity
import app.model.NoteBean as Note
import app.model.NoteRepository
import app.model.NoteRepository2

import ilIIu4e28lilu4e28.AppInfo

import analytics.Analytics

import preference.delegate.KeyValueStore
import preference.delegate.preference

import com.zennerel.force.R
import com.tencent.mmkv.MMKV

import java.util.Date

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object AppCache : KeyValueStore {


    override val preferences: SharedPreferences
        get() = mmkv

    /**
     * MMKV implements SharedPreferences.Editor as well, so the store object itself serves as the
     * editor.
     */
    override fun edit(): SharedPreferences.Editor {
        return mmkv
    }


    /**
     * Initialization runs once, on the first access through preferences or edit, before the
     * "force_cache" instance is opened.
     */
    private val mmkv: MMKV by lazy {
        MMKV.initialize(
            Analytics.getContext()
        )
        MMKV.mmkvWithID("force_cache")
    }


    suspend fun loadInstalledApps(context: Context): List<AppInfo> = withContext(Dispatchers.IO) {
        val whitelist = loadFilteredEntries()
        try {
            // Packages with FLAG_SYSTEM set are dropped, so preinstalled system apps never appear
            // in the list.
            val packages = context.packageManager.getInstalledPackages(0)
                .filter { pkg -> (pkg.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM) == 0 }

            // isAdd is true when any saved entry has the same package name; the search over saved
            // entries runs once per listed package.
            packages.map { pkg ->
                AppInfo(
                    appName = try {
                        // A label that fails to load gives an empty name instead of dropping the
                        // app.
                        pkg.applicationInfo.loadLabel(context.packageManager).toString()
                    } catch (e: Throwable) {
                        ""
                    },
                    appPackageName = pkg.packageName,
                    icon = try {
                        pkg.applicationInfo.loadIcon(context.packageManager)
                    } catch (e: Throwable) {
                        // Falls back to the bundled default icon when the app's own icon cannot be
                        // loaded.
                        AppCompatResources.getDrawable(
                            context,
                            R.drawable.ic_default_app
                        )!!
                    },
                    isAdd = whitelist.any { it.packName == pkg.packageName }
                )
            }
        } catch (e: Throwable) {
            // Any failure while listing packages yields an empty list rather than an exception.
            emptyList()
        }
    }

    suspend fun removeEntry(entity: AppInfoEntity): Unit =
        withContext(Dispatchers.IO) { NoteRepository.deleteEntry(entity) }


    /**
     * Entries whose package is no longer installed are left out of the result but stay stored in
     * the repository.
     */
    suspend fun loadFilteredEntries(): MutableList<AppInfoEntity> =
        withContext(Dispatchers.IO) { NoteRepository.getAllEntries().filter { ToastUtils.isInstalled(it.packName) }.toMutableList() }
    suspend fun saveEntry(entity: AppInfoEntity): Unit =
        withContext(Dispatchers.IO) { NoteRepository.insertEntry(entity) }

    suspend fun loadRecords(): List<Note> = withContext(Dispatchers.IO) {
        NoteRepository2.getAllNotes()
    }

    suspend fun addRecord(title: String, content: String): Unit = withContext(Dispatchers.IO) {
        // The record is stamped with the current time when it is inserted.
        NoteRepository2.insert(Note(title = title, content = content, date = Date()))
    }

    suspend fun updateRecord(note: Note): Unit = withContext(Dispatchers.IO) {
        NoteRepository2.update(note)
    }

    suspend fun deleteRecord(note: Note): Unit = withContext(Dispatchers.IO) {
        NoteRepository2.delete(note)
    }

    /**
     * Stored under the key "pwd", with an empty string as the default; the two flags below default
     * to false.
     */
    var pwd by preference("pwd", "")
    var showGuide by preference("showGuide", false)
    var pwdTipShow by preference("pwdTipShow", false)
}
