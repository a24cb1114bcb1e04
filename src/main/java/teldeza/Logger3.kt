package teldeza

interface Logger3 : Logger
