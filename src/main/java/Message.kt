/**
 * Pairs a list of LastData records with one PresentData; equality compares the list element by
 * element.
 */
data class Message(
    val lastDatas: List<LastData>,
    val presentData: PresentData
)
