// Temporary join stand-in for the first-commit MainActivity2 (src/main/java/app/about/MainActivity2.kt), still kept out of the build by
// another issue: ShellActivity / ShellResultFragment / ExploreFragment name it. Delete this file when the real one joins.
package app.about
class MainActivity2 : androidx.appcompat.app.AppCompatActivity()
