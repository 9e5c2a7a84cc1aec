// Stand-in for AndroidX Activity's contracts (not served here): a screen started for a result.
package androidx.activity.result.contract

class ActivityResultContracts {
    class StartActivityForResult
}
