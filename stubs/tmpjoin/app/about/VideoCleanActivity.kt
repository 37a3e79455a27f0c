// Temporary join stand-in for the first-commit VideoCleanActivity (src/main/java/app/about/VideoCleanActivity.kt), still kept out of the build by
// another issue: ShellActivity / ShellResultFragment / ExploreFragment name it. Delete this file when the real one joins.
package app.about
class VideoCleanActivity : androidx.appcompat.app.AppCompatActivity() {
    companion object { fun launch(context: android.content.Context) {} }
}
