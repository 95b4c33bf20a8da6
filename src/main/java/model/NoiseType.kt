package model

// Tab and page order of the main screen.
enum class NoiseType { Pet, Beast, Livestock, Poultry, Bird }
