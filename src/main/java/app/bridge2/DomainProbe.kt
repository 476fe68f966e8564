package app.bridge2
