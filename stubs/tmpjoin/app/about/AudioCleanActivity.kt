// Temporary join stand-in for the first-commit AudioCleanActivity (src/main/java/app/about/AudioCleanActivity.kt), still kept out of the build by
// another issue: ShellActivity / ShellResultFragment / ExploreFragment name it. Delete this file when the real one joins.
package app.about
class AudioCleanActivity : androidx.appcompat.app.AppCompatActivity() {
    companion object { fun launch(context: android.content.Context) {} }
}
