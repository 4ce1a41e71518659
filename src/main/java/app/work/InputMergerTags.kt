package app.work

object InputMergerTags {
    /**
     * Built once, on the object's first use, from the shared prefix helper.
     */
    @JvmField
    val TAG: String = LogTags.tagWithPrefix("InputMerger")
}
