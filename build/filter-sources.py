"""Reads source paths (relative to src/main/java) on stdin and prints those not left out by the
patterns in argv[1] (the pom's excluded.sources): white-space separated, each a file or a folder ending
in '/', relative to the app's package folder com/lanrevel/auroratools/."""
import sys

ROOT = "com/lanrevel/auroratools/"
patterns = [ROOT + p for p in sys.argv[1].split()]
for path in sys.stdin.read().split():
    if not any(path == p or (p.endswith("/") and path.startswith(p)) for p in patterns):
        print(path)
