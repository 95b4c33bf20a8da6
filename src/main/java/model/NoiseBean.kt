package model

// The noise picked on the main screen.
class NoiseBean
