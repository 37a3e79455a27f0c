// Temporary join stand-in for the first-commit UninstallActivity (src/main/java/app/about/UninstallActivity.kt), still kept out of the build by
// another issue: ShellActivity / ShellResultFragment / ExploreFragment name it. Delete this file when the real one joins.
package app.about
class UninstallActivity : androidx.appcompat.app.AppCompatActivity() {
    companion object { fun start(context: android.content.Context) {} }
}
