/*
 * Sealed set of program-list rows: a program bundle, a string-resource header, or any prebuilt
 * View.
 */
package app.program

import android.view.View
import androidx.annotation.StringRes
import ru.lannera.trainer.fit.db.captug.entities.ProgramBundleEntity

sealed class ProgramListItem {

    class ProgramItem(val program: ProgramBundleEntity) : ProgramListItem()
    class HeaderItem(@StringRes val title: Int) : ProgramListItem()
    class ViewItem(val view: View) : ProgramListItem()

}
