// Temporary join stand-in for the first-commit ContactCleanActivity (src/main/java/app/about/ContactCleanActivity.kt), still kept out of the build by
// another issue: ShellActivity / ShellResultFragment / ExploreFragment name it. Delete this file when the real one joins.
package app.about
class ContactCleanActivity : androidx.appcompat.app.AppCompatActivity() {
    companion object { fun launch(context: android.content.Context) {} }
}
